/*
 * A text label whose background is one GradientDrawable. setBackground(int) and setStroke change
 * its colors, and update repaints it.
 */
package com.if1001.shuixibao.feature.mine.label.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 印象标签：圆角边框（stroke）或实心的彩色标签
 */
public class LabelView extends AppCompatTextView {
    private final GradientDrawable mDrawable = new GradientDrawable();
    private int mColor = Color.GRAY;
    private boolean mStroke;

    public LabelView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        // The radius is 100 times the density, e.g. 300 px at density 3.
        mDrawable.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        update();
        setBackground(mDrawable);
    }

    /**
     * Takes a color, not a Drawable, and keeps the same drawable, changing only its colors.
     */
    public void setBackground(int color) {
        mColor = color;
        update();
    }

    public boolean getStroke() { return mStroke; }

    public void setStroke(boolean stroke) {
        mStroke = stroke;
        update();
    }

    private void update() {
        // Stroke mode paints a white fill inside the colored border; otherwise fill and border
        // share one color.
        mDrawable.setColor(mStroke ? Color.WHITE : mColor);
        // Border width is the density truncated, with a minimum of 1 px: density 0.75 gives 1 and
        // 2.625 gives 2.
        mDrawable.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), mColor);
        invalidate();
    }
}
