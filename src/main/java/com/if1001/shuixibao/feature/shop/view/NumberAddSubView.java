/*
 * Builds three text cells in code, in the order minus, value, plus, with this view as the click
 * listener of the two buttons. A click changes the value, updates the shown text and then calls
 * the listener with the new value.
 */
package com.if1001.shuixibao.feature.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity stepper: "-", the value and "+". The value stays at 1 or more; each step reports the
 * new value to the listener.
 */
public class NumberAddSubView extends LinearLayout implements View.OnClickListener {

    private final TextView tvSub, tvValue, tvAdd;
    /**
     * The value starts at 1; only clicks keep it from going below 1.
     */
    private int value = 1;
    private OnNumberChangeListener listener;

    public interface OnNumberChangeListener {
        void addNumber(View view, int number);

        void subNumner(View view, int number);
    }

    public NumberAddSubView(Context context) {
        this(context, null);
    }

    public NumberAddSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvSub = cell("-");
        tvValue = cell(String.valueOf(value));
        tvAdd = cell("+");
        tvSub.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
    }

    /**
     * The padding is 6 dp top and bottom and 12 dp at the sides, converted to pixels with the
     * screen density.
     */
    private TextView cell(String text) {
        TextView tv = new TextView(getContext());
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad * 2, pad, pad * 2, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        addView(tv);
        return tv;
    }

    public int getValue() {
        return value;
    }

    /**
     * Sets and shows the value without any check and without calling the listener, so callers can
     * set any number, including one below 1.
     */
    public void setValue(int value) {
        this.value = value;
        tvValue.setText(String.valueOf(value));
    }

    public void setOnNumberChangeListener(OnNumberChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons carry this listener, so any click that is not on plus counts as
        // minus. At 1, minus does nothing and calls no listener.
        if (v == tvAdd) {
            setValue(value + 1);
            if (listener != null) listener.addNumber(this, value);
        } else if (value > 1) {
            setValue(value - 1);
            if (listener != null) listener.subNumner(this, value);
        }
    }
}
