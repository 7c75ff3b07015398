package com.priletec.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's small settings (saved login, one-shot requests) in one
 * SharedPreferences file.
 */
public class SPUtil {

    private static final String FILE_NAME = "priletec_sp";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * The stored text, or "" if the key was never set.
     */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * The stored flag, or false if the key was never set.
     */
    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }
}
