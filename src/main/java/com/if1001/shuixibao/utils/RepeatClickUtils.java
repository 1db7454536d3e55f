/*
 * Treats a click as repeated when it comes within 1000 ms of the previous one. A single static
 * timestamp is shared by all callers.
 */
package com.if1001.shuixibao.utils;

/**
 * 去掉重复点击工具类
 */
public class RepeatClickUtils {
    private static long lastClickTime;
    private static final int INTERVAL = 1000;

    public static void initLastClickTime() {
        lastClickTime = 0;
    }

    public synchronized static boolean isRepeatClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) <= INTERVAL) {
            flag = true;
        }
        // The time is stored even for repeated clicks, so tapping every 500 ms stays blocked.
        lastClickTime = curClickTime;
        return flag;
    }
}
