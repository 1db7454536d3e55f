package com.tortalia.chatmodule.utils;

import android.util.Log;

public class LogUtil {
    public static void d(String s){
        Log.d("chatui", s);
    }
}
