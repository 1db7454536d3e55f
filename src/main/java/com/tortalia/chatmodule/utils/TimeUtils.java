/*
 * Formats timestamps for chat lists and durations for players. getTimeShowString compares the time
 * with today's local midnight, yesterday's midnight and the start of this week, picking a shorter
 * label the closer the time is; abbreviate drops the clock time from every label but today's.
 * secToTime turns seconds into a clock string.
 */
package com.tortalia.chatmodule.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time labels of the chat lists: "HH:mm" today, "昨天 HH:mm", weekday this week, else the date.
 */
public class TimeUtils {

    public static String getTimeShowString(long milliseconds, boolean abbreviate) {
        Date date = new Date(milliseconds);
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String time = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        Calendar today = (Calendar) now.clone();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long dayStart = today.getTimeInMillis();
        // Anything at or after today's midnight, including times later than now, shows only HH:mm,
        // even with abbreviate.
        if (milliseconds >= dayStart) {
            return time;
        }
        // One day of milliseconds before midnight marks the start of yesterday.
        if (milliseconds >= dayStart - 24L * 3600 * 1000) {
            return abbreviate ? "昨天" : "昨天 " + time;
        }
        // Moves today's midnight back to the first day of this week under the default locale.
        today.set(Calendar.DAY_OF_WEEK, today.getFirstDayOfWeek());
        if (milliseconds >= today.getTimeInMillis()) {
            String week = new SimpleDateFormat("EEEE", Locale.CHINA).format(date);
            return abbreviate ? week : week + " " + time;
        }
        // Older dates drop the year when it matches the current one.
        String pattern = then.get(Calendar.YEAR) == now.get(Calendar.YEAR) ? "M月d日" : "yyyy年M月d日";
        String day = new SimpleDateFormat(pattern, Locale.CHINA).format(date);
        return abbreviate ? day : day + " " + time;
    }

    public static String getDateTimeString(long milliseconds, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(milliseconds));
    }

    public static long getSecondsByMilliseconds(long milliseconds) {
        // Rounds half up: 1500 ms gives 2 s, 1499 ms gives 1 s.
        return Math.round(milliseconds / 1000.0);
    }

    /** "mm:ss", or "HH:mm:ss" from an hour on. */
    public static String secToTime(int time) {
        if (time <= 0) {
            return "00:00";
        }
        int hour = time / 3600;
        // For 3725 s: hour 1, minute 62 % 60 = 2, second 5, giving 01:02:05.
        int minute = time / 60 % 60;
        int second = time % 60;
        return hour > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second)
                : String.format(Locale.US, "%02d:%02d", minute, second);
    }
}
