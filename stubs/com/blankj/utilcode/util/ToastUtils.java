// Stand-in for the two utilcode classes the app calls (com.blankj:utilcode, which no registry serves here).
package com.blankj.utilcode.util;

import android.widget.Toast;

/** Shows short toasts. */
public class ToastUtils {

    public static void b(int resId) {
        c(k_2.a().getString(resId));
    }

    public static void c(CharSequence text) {
        Toast.makeText(k_2.a(), text, Toast.LENGTH_SHORT).show();
    }
}
