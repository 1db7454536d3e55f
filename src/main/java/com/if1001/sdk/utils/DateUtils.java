/*
 * Shared date formats plus two checks: a duration string and a test against the end of today.
 */
package com.if1001.sdk.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats and checks.
 */
public class DateUtils {

    public static final SimpleDateFormat sdf7 = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
    public static final SimpleDateFormat sdf9 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
    public static final SimpleDateFormat year_month_by_line = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
    public static final SimpleDateFormat date_minutes_second = new SimpleDateFormat("mm:ss", Locale.CHINA);
    public static final SimpleDateFormat date_second = new SimpleDateFormat("ss", Locale.CHINA);

    /**
     * A duration in milliseconds as m:ss.
     */
    public static String getDuration(long millis) {
        // Integer division drops leftover milliseconds, and minutes are not wrapped into hours:
        // 3,725,000 ms gives 3725 s, which prints as "62:05", and 59,999 ms prints as "00:59".
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Whether the date falls on a day after today.
     */
    public static boolean isAfterToday(Date date) {
        // The end of today in the default time zone; date must not be null.
        Calendar end = Calendar.getInstance();
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        end.set(Calendar.MILLISECOND, 999);
        // True only from the start of tomorrow onward, so a time later today gives false.
        return date.after(end.getTime());
    }
}
