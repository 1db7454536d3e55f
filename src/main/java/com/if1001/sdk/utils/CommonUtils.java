/*
 * Small conversion, screen-size and device-id helpers; dp2px uses system metrics, while dip2px
 * uses the given context's.
 */
package com.if1001.sdk.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Small helpers shared by the modules.
 */
public class CommonUtils {

    /**
     * Matches exactly 11 digits, whose first is 1 and whose second is 3 to 9.
     */
    public static final String PHONE_REG = "^1[3-9]\\d{9}$";

    public static int dp2px(float dp) {
        return DisplayUtils.dp2px(dp);
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5, which is 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The device's id that the server keys a login to (device_no).
     */
    public static String getMac(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Never returns null; a missing id becomes an empty string.
        return id == null ? "" : id;
    }
}
