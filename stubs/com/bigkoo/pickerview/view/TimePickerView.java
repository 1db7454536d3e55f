// Stand-in for Android-PickerView's TimePickerView (not served): wheels for the enabled fields of year, month, day,
// hour, minute, second; returnData hands the picked date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder b;
    private final Calendar date;
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(TimePickerBuilder b) {
        super(b.context, b.layoutRes, b.customListener, b.cancelText, b.submitText, b.cancelColor, b.submitColor, b.titleBgColor, b.bgColor, b.cancelable);
        this.b = b;
        textSize = b.contentSize;
        if (b.textColorCenter != 0) textColorCenter = b.textColorCenter;
        date = (Calendar) (b.date != null ? b.date : Calendar.getInstance()).clone();
        if (b.start != null && date.before(b.start)) date.setTimeInMillis(b.start.getTimeInMillis());
        if (b.end != null && date.after(b.end)) date.setTimeInMillis(b.end.getTimeInMillis());
        for (int i = 0; i < 6; i++) {
            if (!b.type[i]) continue;
            final int f = i;
            pickers[i] = wheel();
            pickers[i].setOnValueChangedListener((p, o, n) -> {
                int day = date.get(Calendar.DAY_OF_MONTH);
                date.set(Calendar.DAY_OF_MONTH, 1);
                date.set(FIELDS[f], low(f) + n);
                if (f != 2) date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
                refresh();
            });
        }
        refresh();
    }

    private int low(int i) {
        if (i == 0) return b.start != null ? b.start.get(Calendar.YEAR) : 1900;
        return i == 2 ? 1 : 0;
    }

    /**
     * Only the year range follows the start and end dates; the library also limits the month and
     * day wheels in the first and last allowed years.
     */
    private int high(int i) {
        switch (i) {
            case 0: return b.end != null ? b.end.get(Calendar.YEAR) : 2100;
            case 1: return 11;
            case 2: return date.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3: return 23;
            default: return 59;
        }
    }

    private void refresh() {
        for (int i = 0; i < 6; i++) {
            if (pickers[i] == null) continue;
            int lo = low(i), hi = high(i);
            String[] items = new String[hi - lo + 1];
            String label = b.labels[i] == null ? "" : b.labels[i];
            for (int v = lo; v <= hi; v++) items[v - lo] = (i == 1 ? v + 1 : v) + label;
            fill(pickers[i], items, date.get(FIELDS[i]) - lo, b.cyclic);
        }
    }

    @Override
    public void returnData() {
        if (b.listener != null) b.listener.onTimeSelect(date.getTime(), root);
    }
}
