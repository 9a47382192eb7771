// Stand-in for the two utilcode classes the app calls (com.blankj:utilcode, which no registry serves here).
package com.blankj.utilcode.util;

import android.app.Application;

/** Gives the running Application. */
public class Utils {

    public static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
