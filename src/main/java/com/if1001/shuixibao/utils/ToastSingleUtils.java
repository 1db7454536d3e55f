package com.if1001.shuixibao.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * One toast at a time: a new text replaces the one on screen.
 */
public class ToastSingleUtils {

    private static Toast toast;

    public static void showSingleToast(String text) {
        if (toast != null) toast.cancel();
        toast = Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
