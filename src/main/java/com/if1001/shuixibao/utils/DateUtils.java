/*
 * Adds shared date formatters on top of the sdk's class, plus helpers that format relative times
 * and weekdays and list the days of a range. Day comparisons are done by comparing "yyyy-MM-dd"
 * text, so they use the device's time zone.
 */
package com.if1001.shuixibao.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The app's date formats (on top of the sdk's) and day/week helpers.
 */
public class DateUtils extends com.if1001.sdk.utils.DateUtils {

    public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
    public static final SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
    public static final SimpleDateFormat sdf3 = new SimpleDateFormat("yyyyMM", Locale.CHINA);
    public static final SimpleDateFormat sdf4 = new SimpleDateFormat("MM-dd", Locale.CHINA);
    public static final SimpleDateFormat sdf5 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    public static final SimpleDateFormat sdf6 = new SimpleDateFormat("MM月dd日", Locale.CHINA);
    public static final SimpleDateFormat sdf10 = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA);
    public static final SimpleDateFormat sdf11 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    public static final SimpleDateFormat date_hour_minutes = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    public static final SimpleDateFormat hour_minutes = new SimpleDateFormat("HH:mm", Locale.CHINA);
    private static final SimpleDateFormat full = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /** "刚刚", "N分钟前", "N小时前", "昨天 HH:mm", else the date. */
    public static String getYudaoshuFriendlytime(Date date) {
        if (date == null) return "";
        // A time in the future gives a negative diff and so "刚刚"; 90 seconds ago gives "1分钟前".
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < 60_000L) return "刚刚";
        if (diff < 3_600_000L) return diff / 60_000L + "分钟前";
        // Gives hours only on the same day; an older time from yesterday shows as yesterday with
        // its time.
        if (isToday(date)) return diff / 3_600_000L + "小时前";
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        if (sdf.format(yesterday.getTime()).equals(sdf.format(date))) return "昨天 " + hour_minutes.format(date);
        return sdf.format(date);
    }

    public static boolean isToday(Date date) {
        return sdf.format(new Date()).equals(sdf.format(date));
    }

    /** The day of the week of a time in milliseconds, e.g. "星期一". */
    public static String getWeek(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // DAY_OF_WEEK counts Sunday as 1, so subtracting 1 indexes WEEK, which starts at Sunday.
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** A time in milliseconds as "yyyy-MM-dd HH:mm:ss". */
    public static String transDate(long time) {
        return full.format(new Date(time));
    }

    /** Monday ("firstDay") and Sunday ("lastDay") of the date's week, as sdf text. */
    public static Map<String, String> getWeekdays(Date date) {
        Calendar c = Calendar.getInstance();
        // Setting Monday as the first day makes a Sunday belong to the week that started six days
        // earlier, rather than the week that starts that Sunday.
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTime(date);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        Map<String, String> map = new HashMap<>();
        map.put("firstDay", sdf.format(c.getTime()));
        // Sunday is six days after the Monday.
        c.add(Calendar.DATE, 6);
        map.put("lastDay", sdf.format(c.getTime()));
        return map;
    }

    /** Every day from start to end, both included. */
    public static List<Date> getDaysInterval(Date start, Date end) {
        // Each entry keeps start's time of day, and a day is added while that moment is not after
        // end. A start after end gives an empty list.
        List<Date> list = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTime(start);
        while (!c.getTime().after(end)) {
            list.add(c.getTime());
            c.add(Calendar.DATE, 1);
        }
        return list;
    }

    /** Every day of the month of the date. */
    public static List<Date> getDaysInterval(Date month) {
        Calendar c = Calendar.getInstance();
        c.setTime(month);
        // Runs from the first to the last day of the month, each at the given date's time of day;
        // for example, a February in a leap year gives 29 entries.
        c.set(Calendar.DAY_OF_MONTH, 1);
        Date start = c.getTime();
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return getDaysInterval(start, c.getTime());
    }

    /** The days as sdf text. */
    public static List<String> getDaysInterval(List<Date> dates) {
        List<String> list = new ArrayList<>();
        for (Date d : dates) list.add(sdf.format(d));
        return list;
    }
}
