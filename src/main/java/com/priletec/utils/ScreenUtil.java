package com.priletec.utils;

import android.content.Context;

/**
 * Screen measurements.
 */
public class ScreenUtil {

    /**
     * The screen width in px.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
