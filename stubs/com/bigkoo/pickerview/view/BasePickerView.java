// Stand-in for Android-PickerView's BasePickerView (not served): a bottom dialog holding the title bar (or the custom
// layout) above a row of NumberPicker wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;

public abstract class BasePickerView {
    protected final Context context;
    protected final LinearLayout root, wheels;
    private final Dialog dialog;
    protected int textSize, textColorCenter = 0xFF2A2A2A;
    protected boolean cyclic;

    protected BasePickerView(Context context, int layoutRes, CustomListener customListener, String cancelText, String submitText,
                             int cancelColor, int submitColor, int titleBgColor, int bgColor, boolean cancelable) {
        this.context = context;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(bgColor);
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, root, false);
            root.addView(custom);
            if (customListener != null) customListener.customLayout(custom);
        } else {
            LinearLayout bar = new LinearLayout(context);
            bar.setBackgroundColor(titleBgColor);
            bar.addView(button(cancelText == null ? "取消" : cancelText, cancelColor, v -> dismiss()),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView submit = button(submitText == null ? "确定" : submitText, submitColor, v -> { returnData(); dismiss(); });
            submit.setGravity(Gravity.END);
            bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            root.addView(bar);
        }
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        root.addView(wheels);
        // The picker is always a Dialog at the window's bottom in this stub, while
        // Android-PickerView, unless isDialog is set, adds its view onto the activity's decor view
        // and slides it in.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(cancelable);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView button(String text, int color, View.OnClickListener l) {
        TextView tv = new TextView(context);
        int p = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(p, p, p, p);
        tv.setText(text);
        tv.setTextColor(color == 0 ? Color.BLUE : color);
        tv.setOnClickListener(l);
        return tv;
    }

    protected NumberPicker wheel() {
        NumberPicker np = new NumberPicker(context);
        np.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (textSize > 0) np.setTextSize(textSize * context.getResources().getDisplayMetrics().scaledDensity);
        np.setTextColor(textColorCenter);
        wheels.addView(np, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return np;
    }

    /** Sets the wheel's items (labels) and keeps the selection inside them. */
    protected static void fill(NumberPicker np, String[] items, int selected, boolean cyclic) {
        np.setDisplayedValues(null);
        np.setMinValue(0);
        np.setMaxValue(Math.max(0, items.length - 1));
        np.setDisplayedValues(items.length == 0 ? new String[]{""} : items);
        np.setValue(Math.max(0, Math.min(selected, items.length - 1)));
        np.setWrapSelectorWheel(cyclic);
    }

    public abstract void returnData();

    public void show() { dialog.show(); }

    public void dismiss() { dialog.dismiss(); }

    public boolean isShowing() { return dialog.isShowing(); }
}
