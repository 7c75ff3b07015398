package com.priletec.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Styled text: part of a string in another colour or size. The range [start, end) is clamped to
 * the text.
 */
public class SpannableUtil {

    /**
     * text with characters start to end drawn in color.
     */
    public static CharSequence getForegroundColorSpan(Context context, String text, int start, int end, int color) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        int[] range = clamp(span.length(), start, end);
        if (range[0] < range[1]) {
            span.setSpan(new ForegroundColorSpan(color), range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * text with characters start to end at sp scaled pixels (converted to px for the span).
     */
    public static CharSequence getSizeSpanSpToPx(Context context, String text, int start, int end, int sp) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        int[] range = clamp(span.length(), start, end);
        if (range[0] < range[1]) {
            int px = (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
            span.setSpan(new AbsoluteSizeSpan(px), range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    private static int[] clamp(int length, int start, int end) {
        int s = Math.max(0, Math.min(start, length));
        int e = Math.max(s, Math.min(end, length));
        return new int[]{s, e};
    }
}
