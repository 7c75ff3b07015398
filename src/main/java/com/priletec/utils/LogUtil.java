package com.priletec.utils;

import android.util.Log;

import com.priletec.config.Config;

/**
 * Log lines under the library's tag.
 */
public class LogUtil {

    public static void logD(String msg) {
        Log.d(Config.MYTAG, String.valueOf(msg));
    }
}
