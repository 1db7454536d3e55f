package com.if1001.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Description:input utils
 */
public class InputMethodUtils {

    /**
     *  show input soft
     */
    public static void showInputSoft(Context context) {
        // Without a focused view toggleSoftInput is used, which flips the keyboard state, so calling
        // this while the keyboard is visible hides it.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);  //获取输入法管理器
        View focus = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
        if (focus != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_FORCED);
        } else {
            imm.toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * hide input soft
     */
    public static void hideInputSoft(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE); //获取输入法管理器
        // isActive() reports whether some view is the input method's current target, not whether
        // the keyboard is on screen.
        if (imm.isActive()) {
            // A view that is not attached has no window token, and then nothing is hidden.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 显示软键盘
     */
    public static void showInputSoft(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE); //获取输入法管理器
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED); //显示输入法键盘
    }

    /**
     * 隐藏软键盘
     */
    public static void hideInputSoft(Context ac) {
        try {
            InputMethodManager imm = (InputMethodManager) ac.getSystemService(Context.INPUT_METHOD_SERVICE); //获取输入法键盘管理对象
            if (imm.isActive()) {//isActive()方法判断是否弹出键盘，如果已经弹出键盘则执行if方法里的程序，让键盘消失
                // Without a focused view this toggles rather than hides outright, and any exception is swallowed.
                View focus = ac instanceof Activity ? ((Activity) ac).getCurrentFocus() : null;
                if (focus != null) {
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                } else {
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
            }
        }catch (Exception e){

        }
    }
}
