/*
 * Reads the system Resources, so no Context is needed; dp2px adds 0.5 before truncating so the
 * result rounds to the nearest pixel.
 */
package com.if1001.sdk.utils;

import android.content.res.Resources;

/**
 * Sizes in pixels.
 */
public class DisplayUtils {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
