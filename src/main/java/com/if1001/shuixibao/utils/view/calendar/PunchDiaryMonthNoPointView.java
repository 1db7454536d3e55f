/*
 * Month view for the calendar library that draws each cell itself. A selected day gets a filled
 * disc in the selected paint, and a day carrying a scheme gets a stroked ring in the scheme's
 * colour. The day number is drawn over either shape. Disc and ring share radius(), so they line up
 * inside the same cell.
 */
package com.if1001.shuixibao.utils.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * The punch calendar's month: a punched day (scheme) gets a ring in its colour, the chosen day a
 * filled circle.
 */
public class PunchDiaryMonthNoPointView extends MonthView {

    /**
     * Stroke paint reused for every ring; onDrawScheme resets its colour for each cell.
     */
    protected final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PunchDiaryMonthNoPointView(Context context) {
        super(context);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Half the shorter cell side less 6 px; for example, a 100x80 cell gives 40 - 6 = 34.
     */
    protected float radius() {
        return Math.min(mItemWidth, mItemHeight) / 2f - 6;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, radius(), mSelectedPaint);
        // Returning false tells MonthView not to draw the scheme ring over a selected day as well.
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // A scheme colour of 0 counts as unset and falls back to the library's scheme paint
        // colour.
        ringPaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : mSchemePaint.getColor());
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, radius(), ringPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        Paint p = isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint : hasScheme ? mSchemeTextPaint : mCurMonthTextPaint;
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, p);
    }
}
