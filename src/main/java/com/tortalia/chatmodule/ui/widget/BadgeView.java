/*
 * Red oval TextView badge. Without a target it is an ordinary view that starts visible. With a
 * target it starts hidden, and the first show wraps the target in a FrameLayout and places the
 * badge at its top-right corner, offset by the stored margins.
 */
package com.tortalia.chatmodule.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A red badge: a plain dot, or a count laid over a target view's top-right corner.
 */
public class BadgeView extends TextView {

    private View target;

    private int marginHorizontal;

    private int marginVertical;

    public BadgeView(Context context) {
        this(context, null);
    }

    /**
     * The badge is hidden until show() when it has a target.
     */
    public BadgeView(Context context, View target) {
        super(context);
        this.target = target;
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.parseColor("#FF3B30"));
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
        if (target != null) {
            setVisibility(GONE);
        }
    }

    /**
     * Counts over 99 read "99+"; for example, 150 shows "99+" and 0 shows "0".
     */
    public void setCount(int count) {
        setText(count > 99 ? "99+" : String.valueOf(count));
    }

    /**
     * Margins apply at once only when the badge already sits in a FrameLayout; otherwise they are
     * stored for the attach step.
     */
    public void setBadgeMargin(int horizontal, int vertical) {
        marginHorizontal = horizontal;
        marginVertical = vertical;
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
            lp.rightMargin = horizontal;
            lp.topMargin = vertical;
            setLayoutParams(lp);
        }
    }

    public void show() {
        // Attaches only while the badge has no parent, so later calls just make it visible again.
        if (target != null && getParent() == null) {
            attachToTarget();
        }
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /** Puts the target into a FrameLayout at its place in its parent and adds the badge on top. */
    private void attachToTarget() {
        ViewParent parent = target.getParent();
        // If the target has no ViewGroup parent, nothing is wrapped and the badge gets no parent.
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) parent;
        // The wrapper goes in at the target's index with the target's own layout params, so it
        // takes the target's place and size among its siblings.
        int index = group.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        group.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        group.addView(container, index, targetParams);
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Before the badge is measured its size is 0, so it wraps its content.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                getWidth() > 0 ? getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT,
                getHeight() > 0 ? getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.TOP | Gravity.END;
        lp.rightMargin = marginHorizontal;
        lp.topMargin = marginVertical;
        container.addView(this, lp);
    }
}
