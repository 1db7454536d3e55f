/*
 * Configures one PopupWindow from a Builder, which collects the activity, content view, anchor,
 * dim alpha, size flags and an init hook and passes them to the private constructor. Each show
 * method sets the activity window's alpha to the configured value before dropping the popup below
 * the anchor, and the dismiss listener puts alpha back to 1 whether the popup closes through
 * dismiss() or a touch outside.
 */
package com.if1001.sdk.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow built with a builder: content view, a hook to wire its clicks, the anchor view, and
 * how much the activity's window dims while it shows. Shown below the anchor (left or right
 * aligned); dismissing restores the window.
 */
public class CustomPopupWindow {

    public interface CustomPopupWindowListener {
        void initPopupView(View contentView);
    }

    private final Activity activity;
    private final View contentView;
    private final View parentView;
    private final float windowAlpha;
    private final PopupWindow popupWindow;

    private CustomPopupWindow(Builder builder) {
        activity = builder.activity;
        contentView = builder.contentView;
        parentView = builder.parentView;
        windowAlpha = builder.windowAlpha;
        // The final true makes the popup focusable; each size is WRAP_CONTENT when its builder
        // flag is set, else MATCH_PARENT, and both flags start false.
        popupWindow = new PopupWindow(contentView,
                builder.isWidthWrap ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                builder.isHeightWrap ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A transparent background together with outside-touchable lets a touch outside the
        // content close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> setWindowAlpha(1f));
        if (builder.listener != null) {
            // The hook runs once per build, before any show, to wire the views inside the content.
            builder.listener.initPopupView(contentView);
        }
    }

    public static Builder builder(Activity activity) {
        return new Builder(activity);
    }

    public View getContentView() {
        return contentView;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void showParentBottom(int xOff, int yOff) {
        setWindowAlpha(windowAlpha);
        // START aligns the popup's start edge with the anchor's start edge, shifted by the
        // offsets.
        popupWindow.showAsDropDown(parentView, xOff, yOff, Gravity.START);
    }

    public void showParentBottomRight() {
        showParentBottomRight(0, 0);
    }

    public void showParentBottomRight(int xOff, int yOff) {
        setWindowAlpha(windowAlpha);
        // END aligns the popup's end edge with the anchor's end edge, shifted by the offsets.
        popupWindow.showAsDropDown(parentView, xOff, yOff, Gravity.END);
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void setWindowAlpha(float alpha) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        // Alpha below 1 on the window's attributes dims the whole activity, e.g. 0.5 at half;
        // setAttributes applies the change.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public static class Builder {
        private final Activity activity;
        private View contentView;
        private View parentView;
        private CustomPopupWindowListener listener;
        /**
         * 1 leaves the window undimmed.
         */
        private float windowAlpha = 1f;
        private boolean isHeightWrap;
        private boolean isWidthWrap;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder contentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder customListener(CustomPopupWindowListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder parentView(View parentView) {
            this.parentView = parentView;
            return this;
        }

        public Builder windowAlpha(float windowAlpha) {
            this.windowAlpha = windowAlpha;
            return this;
        }

        public Builder isHeightWrap(boolean isHeightWrap) {
            this.isHeightWrap = isHeightWrap;
            return this;
        }

        public Builder isWidthWrap(boolean isWidthWrap) {
            this.isWidthWrap = isWidthWrap;
            return this;
        }

        /**
         * Each call makes a new PopupWindow and runs the hook again on the same content view.
         */
        public CustomPopupWindow build() {
            return new CustomPopupWindow(this);
        }
    }
}
