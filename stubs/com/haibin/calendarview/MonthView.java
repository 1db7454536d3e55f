// Stand-in for huanghaibin CalendarView's MonthView (not served): the grid of one month, one cell per day, weeks from
// Sunday. Subclasses draw a cell through onDrawSelected / onDrawScheme / onDrawText; a tap selects the day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public abstract class MonthView extends View {
    protected final Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG), mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG),
            mSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG), mSchemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG),
            mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG), mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth, mItemHeight;
    protected float mTextBaseLine;
    CalendarView mCalendarView;

    public MonthView(Context context) {
        super(context);
        float d = getResources().getDisplayMetrics().scaledDensity;
        for (Paint p : new Paint[]{mCurMonthTextPaint, mCurDayTextPaint, mSelectTextPaint, mSchemeTextPaint}) {
            p.setTextSize(14 * d);
            p.setTextAlign(Paint.Align.CENTER);
        }
        mCurMonthTextPaint.setColor(0xFF111111);
        mCurDayTextPaint.setColor(0xFFFF0000);
        mSelectTextPaint.setColor(0xFFFFFFFF);
        mSchemeTextPaint.setColor(0xFF111111);
        mSelectedPaint.setColor(0xFF4CD0CA);
        mSchemePaint.setColor(0xFF4CD0CA);
    }

    private int offset() { return new java.util.GregorianCalendar(mCalendarView.mYear, mCalendarView.mMonth - 1, 1).get(java.util.Calendar.DAY_OF_WEEK) - 1; }

    private int days() { return new java.util.GregorianCalendar(mCalendarView.mYear, mCalendarView.mMonth - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The grid has 4 to 6 rows, as many as the month needs: a 28-day February starting on a
        // Sunday gives (0 + 28 + 6) / 7 = 4. The library's default mode always lays out six rows
        // and fills spare cells with days of the adjacent months; here those cells stay empty.
        int rows = mCalendarView == null ? 6 : (offset() + days() + 6) / 7;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int item = (int) (46 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, resolveSize(rows * item, heightMeasureSpec));
        mItemWidth = width / 7;
        mItemHeight = getMeasuredHeight() / rows;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - fm.descent + (fm.bottom - fm.top) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCalendarView == null) return;
        onPreviewHook();
        int offset = offset(), days = days();
        for (int d = 1; d <= days; d++) {
            int cell = offset + d - 1, x = cell % 7 * mItemWidth, y = cell / 7 * mItemHeight;
            Calendar c = mCalendarView.dayOf(mCalendarView.mYear, mCalendarView.mMonth, d);
            boolean selected = c.equals(mCalendarView.mSelected), hasScheme = c.hasScheme();
            boolean drawScheme = !selected || onDrawSelected(canvas, c, x, y, hasScheme);
            if (hasScheme && drawScheme) onDrawScheme(canvas, c, x, y);
            onDrawText(canvas, c, x, y, hasScheme, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0 && mCalendarView != null) {
            int day = (int) (event.getY() / mItemHeight) * 7 + (int) (event.getX() / mItemWidth) - offset() + 1;
            // Taps on empty cells select nothing; the library selects a tapped adjacent-month day
            // and pages to it.
            if (day >= 1 && day <= days()) mCalendarView.onDayClick(mCalendarView.dayOf(mCalendarView.mYear, mCalendarView.mMonth, day));
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() { return super.performClick(); }

    protected void onPreviewHook() { }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
