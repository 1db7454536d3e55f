/*
 * Extends the ring-and-disc month view. After the day number, it draws a small grey dot under each
 * cell that has no scheme, is not selected and falls before local midnight today.
 */
package com.if1001.shuixibao.utils.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;

/**
 * The punch calendar's month when missed days may be made up: as PunchDiaryMonthNoPointView, plus
 * a grey point under each past day without a punch.
 */
public class PunchDiaryMonthView extends PunchDiaryMonthNoPointView {

    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PunchDiaryMonthView(Context context) {
        super(context);
        pointPaint.setColor(0xFFCCCCCC);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        super.onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        // startOfToday() is recomputed for every cell drawn, in the device's default time zone; a
        // date stamped exactly at midnight today gets no dot.
        if (!hasScheme && !isSelected && calendar.getTimeInMillis() < startOfToday()) {
            // The dot sits five sixths of the way down the cell, with a radius of one eighteenth
            // of its height: a 90 px cell puts it 75 px down with radius 5.
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 6f, mItemHeight / 18f, pointPaint);
        }
    }

    private static long startOfToday() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
