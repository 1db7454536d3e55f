/*
 * Keeps an activity's content above the soft keyboard by hand. A global-layout listener on the
 * content frame's first child compares the visible window height with the root height and sets the
 * child's height to match. The child is set back to MATCH_PARENT when the keyboard goes away.
 */
package com.if1001.shuixibao.utils.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shrinks a full-screen activity's content to the space the soft keyboard leaves.
 */
public class SoftHideKeyBoardUtil {

    private final View mChildOfContent;
    private final ViewGroup.LayoutParams frameLayoutParams;
    /**
     * It starts at 0, so the first layout pass always runs the check.
     */
    private int usableHeightPrevious;

    /**
     * The call must come after setContentView, because the constructor needs the content frame's
     * first child. The layout listener keeps the instance alive.
     */
    public static void assistActivity(Activity activity) {
        new SoftHideKeyBoardUtil(activity);
    }

    private SoftHideKeyBoardUtil(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        frameLayoutParams = mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        if (usableHeightNow != usableHeightPrevious) {
            // The root view's height is taken as the full height without a keyboard.
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A gap larger than a quarter of the root counts as a keyboard, and the height then
            // equals r.bottom. For example, a root of 2000 with a visible frame of 200..1100 gives
            // a gap of 1100 > 500, so the height becomes 1100.
            frameLayoutParams.height = heightDifference > usableHeightSansKeyboard / 4
                    ? usableHeightSansKeyboard - heightDifference + r.top : ViewGroup.LayoutParams.MATCH_PARENT;
            mChildOfContent.requestLayout();
            // The last height is stored, so later layout passes with no change skip the resize.
            usableHeightPrevious = usableHeightNow;
        }
    }
}
