/*
 * Writes debug, info and error messages to Logcat, all under one tag so they can be filtered
 * together.
 */
package com.altetro.cityband.utils;

import android.util.Log;

/**
 * android.util.Log under the app's tag.
 */
public class LogUtil {
    private static final String TAG = "cityband";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
