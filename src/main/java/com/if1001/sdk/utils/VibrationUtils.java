/*
 * Static helpers that get the system Vibrator from a Context to buzz once, play an on/off pattern,
 * or stop vibrating. The lint check for the vibrate permission is suppressed, so the app must
 * declare that permission itself.
 */
package com.if1001.sdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Vibrator;

/**
 * description:振动工具类
 */
public final class VibrationUtils {

    /**
     * Throws so that the class cannot be instantiated, not even by reflection.
     */
    private VibrationUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * millisecond 振动时长:毫秒
     */
    @SuppressLint("MissingPermission")
    public static void vibrate(Context context,long millisecond) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        //震动millisecond毫秒
        vibrator.vibrate(millisecond);
    }

    /**
     * pattern: 自定义震动模式。数组中数字的含义依次是[静止时长，震动时长，静止时长，震动时长。。。]时长的单位是毫秒
     * repeat:重复开始的下标。-1为不重复
     */
    @SuppressLint("MissingPermission")
    public static void vibrate(Context context,long[] pattern,int repeat){
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // repeat is an index into pattern, so it must be -1 or less than pattern.length.
        vibrator.vibrate(pattern, repeat);
    }

    /**
     * 取消震动
     */
    @SuppressLint("MissingPermission")
    public static void cancel(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.cancel();
    }
}
