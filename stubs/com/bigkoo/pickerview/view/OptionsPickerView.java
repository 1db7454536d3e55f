// Stand-in for Android-PickerView's OptionsPickerView (not served): up to three linked wheels (the second and third
// follow the first); returnData hands the picked indexes to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OptionsPickerBuilder b;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private NumberPicker w1, w2, w3;
    private final int[] sel = new int[3];

    public OptionsPickerView(OptionsPickerBuilder b) {
        // Passes no button texts and fixed title and wheel colours, while the library's
        // OptionsPickerView uses the builder's submit and cancel texts, title background and wheel
        // background.
        super(b.context, b.layoutRes, b.customListener, null, null, 0, 0, 0xFFF5F5F5, 0xFFFFFFFF, b.cancelable);
        this.b = b;
        textSize = b.contentSize;
        if (b.textColorCenter != 0) textColorCenter = b.textColorCenter;
    }

    public void setPicker(List<T> options1Items) { setPicker(options1Items, null, null); }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wheels.removeAllViews();
        w1 = wheel();
        // Resets the second and third wheels to their first items, while the library keeps their
        // indexes (clamped to the new lists) unless setIsRestoreItem(true) is set.
        w1.setOnValueChangedListener((p, o, n) -> { sel[0] = n; sel[1] = 0; sel[2] = 0; refresh(); });
        if (items2 != null) {
            w2 = wheel();
            w2.setOnValueChangedListener((p, o, n) -> { sel[1] = n; sel[2] = 0; refresh(); });
        }
        if (items3 != null) {
            w3 = wheel();
            w3.setOnValueChangedListener((p, o, n) -> { sel[2] = n; refresh(); });
        }
        refresh();
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        sel[0] = option1;
        sel[1] = option2;
        sel[2] = option3;
        refresh();
    }

    private static <X> List<X> at(List<X> list, int i) {
        return list != null && i >= 0 && i < list.size() ? list : Collections.emptyList();
    }

    private void refresh() {
        if (w1 == null) return;
        sel[0] = clamp(sel[0], items1);
        fill(w1, labels(items1), sel[0], b.cyclic);
        List<T> l2 = items2 == null || at(items2, sel[0]).isEmpty() ? null : items2.get(sel[0]);
        if (w2 != null) {
            sel[1] = clamp(sel[1], l2);
            fill(w2, labels(l2), sel[1], b.cyclic);
        }
        if (w3 != null) {
            List<List<T>> l3s = items3 == null || at(items3, sel[0]).isEmpty() ? null : items3.get(sel[0]);
            List<T> l3 = l3s == null || at(l3s, sel[1]).isEmpty() ? null : l3s.get(sel[1]);
            sel[2] = clamp(sel[2], l3);
            fill(w3, labels(l3), sel[2], b.cyclic);
        }
    }

    private static int clamp(int i, List<?> list) {
        return list == null || list.isEmpty() ? 0 : Math.max(0, Math.min(i, list.size() - 1));
    }

    private static String[] labels(List<?> list) {
        if (list == null) return new String[0];
        String[] s = new String[list.size()];
        for (int i = 0; i < s.length; i++) s[i] = String.valueOf(list.get(i));
        return s;
    }

    @Override
    public void returnData() {
        if (b.listener != null) b.listener.onOptionsSelect(sel[0], sel[1], sel[2], root);
    }
}
