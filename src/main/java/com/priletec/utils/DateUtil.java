package com.priletec.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Current time and parsing of "yyyy-MM-dd HH:mm:ss" times.
 */
public class DateUtil {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static long getCurTimeMills() {
        return System.currentTimeMillis();
    }

    public static Date getCurTimeDate() {
        return new Date();
    }

    /**
     * The time "yyyy-MM-dd HH:mm:ss" in milliseconds, or -1 if it cannot be read.
     */
    public static long string2Milliseconds(String time) {
        if (time == null) {
            return -1;
        }
        try {
            return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
