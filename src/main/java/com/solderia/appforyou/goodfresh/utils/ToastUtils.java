/*
 * Shows short or long toasts through MineToast using the application context, so it can be called
 * without an Activity.
 */
package com.solderia.appforyou.goodfresh.utils;

import android.widget.Toast;

import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.customview.MineToast;

public class ToastUtils {
    /**
     * The private constructor keeps this static-only helper from being instantiated.
     */
    private ToastUtils() {
    }

    /**
     * The int overloads take a string resource ID rather than literal text.
     */
    public static void showShort(int resId) {
        MineToast.makeText(BaseApplication.getApplication(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(String text) {
        MineToast.makeText(BaseApplication.getApplication(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(int resId) {
        MineToast.makeText(BaseApplication.getApplication(), resId, Toast.LENGTH_LONG).show();
    }

    public static void showLong(String text) {
        MineToast.makeText(BaseApplication.getApplication(), text, Toast.LENGTH_LONG).show();
    }
}
