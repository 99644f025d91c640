/*
 * Lazily created single instance that hands out the app's private "goodfresh" SharedPreferences.
 * It needs BaseApplication.onCreate() to have run, since it goes through the static application
 * reference.
 */
package com.solderia.appforyou.goodfresh.baseutils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的 SharedPreferences
 */
public class Dcontent {
    private static Dcontent instance;

    public static Dcontent getInstance() {
        if (instance == null) {
            instance = new Dcontent();
        }
        return instance;
    }

    public SharedPreferences getSharedPreferences() {
        return BaseApplication.getApplication().getSharedPreferences("goodfresh", Context.MODE_PRIVATE);
    }
}
