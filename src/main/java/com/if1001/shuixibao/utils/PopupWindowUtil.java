/*
 * Computes screen coordinates for a popup, placed either next to an anchor view or at a touch
 * point. The popup is moved upward when it would run past the bottom of the screen. Both methods
 * measure the content view with unspecified specs to learn its natural size. Each returns an {x,
 * y} pair in screen pixels.
 */
package com.if1001.shuixibao.utils;

import android.view.MotionEvent;
import android.view.View;

public class PopupWindowUtil {
    public static int[] calculatePopWindowPos(View anchorView, View contentView) {
        int[] windowPos = new int[2];
        int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        int screenHeight = ScreenUtils.getScreenHeight(anchorView.getContext());
        int screenWidth = ScreenUtils.getScreenWidth(anchorView.getContext());
        // measure(0, 0) passes UNSPECIFIED specs, so the measured size is the content's own wrap
        // size even before it is shown.
        contentView.measure(0, 0);
        int popupHeight = contentView.getMeasuredHeight();
        int popupWidth = contentView.getMeasuredWidth();

        // 计算在锚点的下方是否还能放PopupWindow，不能则放在锚点的上方，默认放在下方
        boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < popupHeight);
        // Example: screen height 1920, anchor top 1700, anchor height 100, popup height 200. The
        // room below is 1920 - 1700 - 100 = 120, which is less than 200, so y = 1700 - 200 = 1500.
        // In both branches x right-aligns the popup with the screen edge.
        if (isNeedShowUp) {
            windowPos[0] = screenWidth - popupWidth;
            windowPos[1] = anchorLoc[1] - popupHeight;
        } else {
            windowPos[0] = screenWidth - popupWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }

    public static int[] calculatePopWindowPos(View anchorView, View contentView, MotionEvent event) {
        int[] windowPos = new int[2];
        // 获取屏幕的高宽
        int screenHeight = ScreenUtils.getScreenHeight(anchorView.getContext());
        int screenWidth = ScreenUtils.getScreenWidth(anchorView.getContext());
        contentView.measure(0, 0);
        int popupHeight = contentView.getMeasuredHeight();
        int popupWidth = contentView.getMeasuredWidth();
        // 计算在触摸点的下方是否还能放PopupWindow，不能则上移，默认放在触摸点处
        boolean isNeedShowUp = (screenHeight - event.getRawY() < popupHeight);
        // Example: screen height 1920, touch rawY 1800, popup height 300. The room below is 120,
        // so diff = 180 and y = 1620, which puts the popup's bottom on the screen's bottom. x
        // centres the popup on the touch; popupWidth / 2 is integer division.
        if (isNeedShowUp) {
            double diff = popupHeight - (screenHeight - event.getRawY());
            int diffInt = (int) Math.floor(diff);
            windowPos[0] = (int)(event.getRawX()- popupWidth / 2);
            windowPos[1] = (int) (event.getRawY() - diffInt);
        } else {
            windowPos[0] = (int)(event.getRawX()- popupWidth / 2);
            windowPos[1] = (int) event.getRawY();
        }
        return windowPos;
    }
}
