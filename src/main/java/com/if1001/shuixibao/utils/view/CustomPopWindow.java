/*
 * PopupWindowBuilder collects popup settings on a fresh instance, and create() turns them into a
 * wrap-content PopupWindow. The show methods do nothing until create() has run, because
 * mPopupWindow is null before that. Once shown, they dim the host window, and the dismiss listener
 * set in build() restores it. Dimming happens only when enableBackgroundDark(true) was set and the
 * builder's context is an Activity, because mWindow is taken from that activity.
 */
package com.if1001.shuixibao.utils.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built in one chain: its view, focus, outside-touch dismissal and a dimmed
 * background behind it while it shows.
 */
public class CustomPopWindow {

    private final Context mContext;
    private View mContentView;
    private PopupWindow mPopupWindow;
    private boolean mIsFocusable = true;
    private boolean mIsOutside = true;
    private boolean mClickOutsideDismiss = true;
    private boolean isBackgroundDark;
    /**
     * Window alpha to use while showing; only values strictly between 0 and 1 are used, and
     * anything else falls back to 0.7.
     */
    private float mBackgroundDrakValue;
    private Window mWindow;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    public CustomPopWindow showAsDropDown(View anchor) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(anchor);
            dimBackground();
        }
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(anchor, xOff, yOff);
            dimBackground();
        }
        return this;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        if (mPopupWindow != null) {
            mPopupWindow.showAtLocation(parent, gravity, x, y);
            dimBackground();
        }
        return this;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public void dissmiss() {
        if (mPopupWindow != null) mPopupWindow.dismiss();
    }

    private void dimBackground() {
        if (mWindow == null) return;
        // E.g. setBgDarkAlpha(0.5) gives alpha 0.5, while 0 or 1.2 give 0.7. The alpha applies to
        // the whole activity window.
        float alpha = (mBackgroundDrakValue > 0 && mBackgroundDrakValue < 1) ? mBackgroundDrakValue : 0.7f;
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.alpha = alpha;
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mWindow.setAttributes(params);
    }

    private PopupWindow build() {
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (isBackgroundDark && mContext instanceof Activity) {
            mWindow = ((Activity) mContext).getWindow();
        }
        mPopupWindow.setFocusable(mIsFocusable);
        // A transparent background, so only the content view is visible.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Outside touches count only when both outside-touchable and dismiss-on-outside-click are
        // enabled.
        mPopupWindow.setOutsideTouchable(mIsOutside && mClickOutsideDismiss);
        if (!mClickOutsideDismiss) {
            // Returning true for ACTION_OUTSIDE consumes outside touches, so the popup stays open.
            mPopupWindow.setTouchInterceptor((v, event) -> event.getAction() == android.view.MotionEvent.ACTION_OUTSIDE);
        }
        // Undoes dimBackground, restoring full alpha and clearing the dim flag, however the popup
        // is dismissed.
        mPopupWindow.setOnDismissListener(() -> {
            if (mWindow != null) {
                WindowManager.LayoutParams params = mWindow.getAttributes();
                params.alpha = 1.0f;
                mWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mWindow.setAttributes(params);
            }
        });
        mPopupWindow.update();
        return mPopupWindow;
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow mCustomPopWindow;

        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mCustomPopWindow.mContentView = view;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            mCustomPopWindow.mIsFocusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            mCustomPopWindow.mIsOutside = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder enableOutsideTouchableDissmiss(boolean disMiss) {
            mCustomPopWindow.mClickOutsideDismiss = disMiss;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean isDark) {
            mCustomPopWindow.isBackgroundDark = isDark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float darkValue) {
            mCustomPopWindow.mBackgroundDrakValue = darkValue;
            return this;
        }

        /**
         * Each builder wraps one CustomPopWindow, so a second create() replaces its PopupWindow
         * with a new one.
         */
        public CustomPopWindow create() {
            mCustomPopWindow.build();
            return mCustomPopWindow;
        }
    }
}
