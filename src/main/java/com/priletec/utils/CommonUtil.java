package com.priletec.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.math.BigDecimal;

/**
 * Number formatting and the clipboard.
 */
public class CommonUtil {

    /**
     * The amount with two decimals ("12.50").
     */
    public static String Float2String(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        return new BigDecimal(Float.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * The number in text rounded to n decimals; text that is not a number is returned as it is.
     */
    public static String getDecimalN(int n, String number) {
        try {
            return new BigDecimal(number.trim()).setScale(n, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            return number;
        }
    }

    /**
     * Puts the text on the clipboard.
     */
    public static void CopyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
