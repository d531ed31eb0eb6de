/*
 * Formats a millisecond timestamp given as text into date, date-time or hour-minute form in the
 * device's default time zone. The pattern is chosen by a type code, and unknown codes fall back to
 * the date pattern. Each call builds a new SimpleDateFormat, so no formatter is shared between
 * threads.
 */
package com.obbero.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * 1-年月日 3-年月日 时分秒 5-年月日 7-时分
     */
    public static SimpleDateFormat getFormat(int type) {
        switch (type) {
            case 3:
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            case 7:
                return new SimpleDateFormat("HH:mm", Locale.CHINA);
            case 1:
            case 5:
            default:
                return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        }
    }

    /**
     * @param time 毫秒数
     */
    public static String getTime(String time, int type) {
        // time must be whole milliseconds as text; null or "abc" makes Long.parseLong throw
        // NumberFormatException.
        return getFormat(type).format(new Date(Long.parseLong(time)));
    }
}
