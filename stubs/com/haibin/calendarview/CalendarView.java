// Stand-in for huanghaibin CalendarView (com.haibin:calendarview, not served): shows one month (a MonthView), pages
// month by month, keeps the scheme marks, selects a day (tap or scrollToCalendar) unless the intercept listener refuses it.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends FrameLayout {
    public interface OnMonthChangeListener { void onMonthChange(int year, int month); }

    public interface OnCalendarSelectListener {
        /**
         * This stub never calls it, having no date range; the library calls it for a day outside
         * its configured range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    private final int mCurYear, mCurMonth, mCurDay;
    int mYear, mMonth;
    Calendar mSelected;
    private boolean mSingleMode;
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private MonthView mMonthView;
    private OnMonthChangeListener mMonthChangeListener;
    private OnCalendarSelectListener mSelectListener;
    private OnCalendarInterceptListener mInterceptListener;

    public CalendarView(Context context) { this(context, null); }
    /**
     * None of the library's XML attributes are read here, so size, colours and modes stay at this
     * stub's defaults.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mYear = mCurYear = now.get(java.util.Calendar.YEAR);
        mMonth = mCurMonth = now.get(java.util.Calendar.MONTH) + 1;
        mCurDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        mSelected = dayOf(mCurYear, mCurMonth, mCurDay);
        setMonthView(DefaultMonthView.class);
    }

    public int getCurYear() { return mCurYear; }
    public int getCurMonth() { return mCurMonth; }
    public int getCurDay() { return mCurDay; }
    public Calendar getSelectedCalendar() { return mSelected; }

    public void setSelectSingleMode() {
        mSingleMode = true;
        mSelected = null;
        update();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener l) { mMonthChangeListener = l; }
    public void setOnCalendarSelectListener(OnCalendarSelectListener l) { mSelectListener = l; }
    public void setOnCalendarInterceptListener(OnCalendarInterceptListener l) { mInterceptListener = l; }

    /**
     * Each value is re-keyed by its own date, so the map's keys are ignored; the library finds
     * marked days by the keys as given, which must match Calendar.toString().
     */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.clear();
        if (schemes != null) for (Calendar c : schemes.values()) mSchemes.put(key(c), c);
        update();
    }

    public void clearSchemeDate() {
        mSchemes.clear();
        update();
    }

    public void setMonthView(Class<?> cls) {
        try {
            MonthView view = (MonthView) cls.getConstructor(Context.class).newInstance(getContext());
            view.mCalendarView = this;
            removeAllViews();
            addView(mMonthView = view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Months change only through these calls; the library also pages by swiping.
     */
    public void scrollToPre() { showMonth(mMonth == 1 ? mYear - 1 : mYear, mMonth == 1 ? 12 : mMonth - 1); }

    public void scrollToNext() { showMonth(mMonth == 12 ? mYear + 1 : mYear, mMonth == 12 ? 1 : mMonth + 1); }

    public void scrollToCalendar(int year, int month, int day) {
        if (year != mYear || month != mMonth) showMonth(year, month);
        select(dayOf(year, month, day), false);
    }

    private void showMonth(int year, int month) {
        mYear = year;
        mMonth = month;
        if (!mSingleMode) {
            mSelected = dayOf(year, month, year == mCurYear && month == mCurMonth ? mCurDay : 1);
            if (mSelectListener != null) mSelectListener.onCalendarSelect(mSelected, false);
        }
        update();
        if (mMonthChangeListener != null) mMonthChangeListener.onMonthChange(year, month);
    }

    void onDayClick(Calendar day) { select(day, true); }

    private void select(Calendar day, boolean isClick) {
        if (mInterceptListener != null && mInterceptListener.onCalendarIntercept(day)) {
            mInterceptListener.onCalendarInterceptClick(day, isClick);
            return;
        }
        mSelected = day;
        update();
        if (mSelectListener != null) mSelectListener.onCalendarSelect(day, isClick);
    }

    private static String key(Calendar c) { return c.getYear() + "-" + c.getMonth() + "-" + c.getDay(); }

    /** The day as the listeners and month views see it, with its scheme marks. */
    Calendar dayOf(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        c.setCurrentMonth(year == mYear && month == mMonth);
        c.setCurrentDay(year == mCurYear && month == mCurMonth && day == mCurDay);
        Calendar s = mSchemes.get(key(c));
        if (s != null) {
            c.setScheme(s.getScheme());
            c.setSchemeColor(s.getSchemeColor());
            c.setSchemes(s.getSchemes());
        }
        return c;
    }

    private void update() {
        if (mMonthView == null) return;
        mMonthView.requestLayout();
        mMonthView.invalidate();
    }
}
