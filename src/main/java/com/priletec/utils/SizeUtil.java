/*
 * Converts dp to whole px by display density, rounding to nearest: 3 dp at 1.5 gives 5.
 */
package com.priletec.utils;

import android.content.Context;

/**
 * Unit conversion.
 */
public class SizeUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
