/*
 * Thin wrappers over android.util.Log; the one-argument d uses the tag "chatui", and the others
 * log a null message as "null" through String.valueOf.
 */
package com.tortalia.chatmodule.utils;

import android.util.Log;

public class LogUtil {
    public static void d(String s){
        Log.d("chatui", s);
    }

    public static void d(String tag, String s){
        Log.d(tag, String.valueOf(s));
    }

    public static void e(String tag, String s){
        Log.e(tag, String.valueOf(s));
    }

    public static void i(String tag, String s){
        Log.i(tag, String.valueOf(s));
    }
}
