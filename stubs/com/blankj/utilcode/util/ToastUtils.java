// Stand-in for the two utilcode classes the app calls (com.blankj:utilcode, which no registry serves here).
package com.blankj.utilcode.util;

import android.widget.Toast;

/** Shows short toasts. */
public class ToastUtils {

    public static void showShort(int resId) {
        showShort(Utils.getApp().getString(resId));
    }

    public static void showShort(CharSequence text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
