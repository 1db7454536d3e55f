// Stand-in for Android-PickerView's OptionsPickerBuilder (not served): collects the settings of an OptionsPickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Settings land in public fields that the stub's OptionsPickerView reads when build() passes this
 * builder in; the library keeps them in a PickerOptions object instead.
 */
public class OptionsPickerBuilder {
    public final Context context;
    public final OnOptionsSelectListener listener;
    public int layoutRes, contentSize, textColorCenter, textColorOut, dividerColor;
    public float lineSpacing = 1.6f;
    public CustomListener customListener;
    public boolean cancelable = true, cyclic, dialog;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setLayoutRes(int res, CustomListener customListener) { layoutRes = res; this.customListener = customListener; return this; }
    public OptionsPickerBuilder isDialog(boolean dialog) { this.dialog = dialog; return this; }
    public OptionsPickerBuilder setTextColorCenter(int color) { textColorCenter = color; return this; }
    public OptionsPickerBuilder setTextColorOut(int color) { textColorOut = color; return this; }
    public OptionsPickerBuilder setContentTextSize(int size) { contentSize = size; return this; }
    public OptionsPickerBuilder setLineSpacingMultiplier(float spacing) { lineSpacing = spacing; return this; }
    public OptionsPickerBuilder setDividerColor(int color) { dividerColor = color; return this; }

    public <T> OptionsPickerView<T> build() { return new OptionsPickerView<>(this); }
}
