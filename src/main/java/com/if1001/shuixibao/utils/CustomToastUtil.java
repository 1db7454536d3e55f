/*
 * Shows a short system toast for an action, with or without the reward count added.
 */
package com.if1001.shuixibao.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * The toast for the reward an action brings (type 1: sharing, 2: commenting).
 */
public class CustomToastUtil {

    private static final CustomToastUtil INSTANCE = new CustomToastUtil();

    public static CustomToastUtil getInstance() {
        return INSTANCE;
    }

    private static String action(int type) {
        // Type 1 gives the first text and any other type gives the second.
        return type == 1 ? "分享成功" : "评论成功";
    }

    public void showGift(int type, int num) {
        // Uses the application context, so it can be called without an activity.
        Toast.makeText(Utils.getApp(), action(type) + "，获得佛果 +" + num, Toast.LENGTH_SHORT).show();
    }

    public void showNoGift(int type) {
        Toast.makeText(Utils.getApp(), action(type), Toast.LENGTH_SHORT).show();
    }
}
