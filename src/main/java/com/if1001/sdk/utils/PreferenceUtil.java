/*
 * Wraps one SharedPreferences file per instance, opened through the application from
 * Utils.getApp(). getInstance builds a new wrapper on each call, and each put writes one key
 * through its own editor with apply.
 */
package com.if1001.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * SharedPreferences of the app: getInstance() is the default file, getInstance(name) a named one.
 */
public class PreferenceUtil {

    private static final String DEFAULT_NAME = "if_preference";

    private final SharedPreferences sp;

    private PreferenceUtil(String name) {
        sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static PreferenceUtil getInstance() {
        // Wrappers for the same file name see the same data, because the platform returns one
        // SharedPreferences object per name.
        return new PreferenceUtil(DEFAULT_NAME);
    }

    public static PreferenceUtil getInstance(String name) {
        return new PreferenceUtil(name);
    }

    public void put(String key, int value) {
        // apply updates memory at once and writes to disk in the background, reporting no failure.
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    /**
     * Clears the user's data of the default file (sign-out).
     */
    public void reset(Context context) {
        // Uses the given context and always the default file, so an instance from
        // getInstance(name) still clears the default file, every key in it.
        context.getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
