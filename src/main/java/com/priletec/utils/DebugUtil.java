package com.priletec.utils;

import android.util.Log;

import com.priletec.config.Config;

/**
 * Debug log lines under the library's tag.
 */
public class DebugUtil {

    public static void debugD(String msg) {
        Log.d(Config.MYTAG, String.valueOf(msg));
    }
}
