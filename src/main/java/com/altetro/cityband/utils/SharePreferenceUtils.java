/*
 * Thin static wrappers that fetch the same private preferences file from the given context on
 * every call, then read one key or write one edit. Reads fall back to "", 0 or false when the key
 * is absent, so a missing value and a stored empty or zero one look alike to callers.
 */
package com.altetro.cityband.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences file ("cityband"): login identity, authority JSON, location.
 */
public class SharePreferenceUtils {
    private static final String FILE_NAME = "cityband";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static int getInt(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    /**
     * apply() updates the in-memory values at once, so a following get sees them, and writes the
     * file in the background without reporting failure.
     */
    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static void setBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
