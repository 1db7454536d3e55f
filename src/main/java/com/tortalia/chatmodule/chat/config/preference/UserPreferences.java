/*
 * Per-account chat settings live in a private preferences file named after the account cached in
 * CustomCache, so the same key reads differently after an account switch. Booleans default to
 * true. The status bar config is stored as Gson JSON without its entrance activity, which is
 * filled back in from CustomCache's config on read.
 */
package com.tortalia.chatmodule.chat.config.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.tortalia.chatmodule.chat.cache.CustomCache;

/**
 * Per-account chat settings: notification toggle, status bar config, earphone mode.
 */
public class UserPreferences {

    private static final String KEY_NOTIFICATION_TOGGLE = "notification_toggle";
    private static final String KEY_STATUS_BAR_NOTIFICATION_CONFIG = "status_bar_notification_config";
    private static final String KEY_EARPHONE_MODE = "earphone_mode";

    public static boolean getNotificationToggle() {
        return getSharedPreferences().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    public static void setNotificationToggle(boolean on) {
        getSharedPreferences().edit().putBoolean(KEY_NOTIFICATION_TOGGLE, on).apply();
    }

    public static StatusBarNotificationConfig getStatusConfig() {
        String json = getSharedPreferences().getString(KEY_STATUS_BAR_NOTIFICATION_CONFIG, null);
        // Nothing stored, or an empty string stored, yields null rather than a default config.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        StatusBarNotificationConfig config = new Gson().fromJson(json, StatusBarNotificationConfig.class);
        // The entrance activity is not stored; it comes from the cached default.
        StatusBarNotificationConfig cached = CustomCache.getNotificationConfig();
        if (config != null && cached != null) {
            config.notificationEntrance = cached.notificationEntrance;
            // The small icon id also comes from the cached config, overriding the stored value.
            config.notificationSmallIconId = cached.notificationSmallIconId;
        }
        return config;
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        if (config == null) {
            return;
        }
        Class<? extends android.app.Activity> entrance = config.notificationEntrance;
        // Gson cannot serialise a Class by default, so the entrance is nulled for the write and
        // put back on the caller's object afterwards.
        config.notificationEntrance = null;
        String json = new Gson().toJson(config);
        config.notificationEntrance = entrance;
        getSharedPreferences().edit().putString(KEY_STATUS_BAR_NOTIFICATION_CONFIG, json).apply();
    }

    public static boolean isEarPhoneModeEnable() {
        return getSharedPreferences().getBoolean(KEY_EARPHONE_MODE, true);
    }

    public static void setEarPhoneModeEnable(boolean on) {
        getSharedPreferences().edit().putBoolean(KEY_EARPHONE_MODE, on).apply();
    }

    static SharedPreferences getSharedPreferences() {
        // With no cached account, string concatenation makes the name chat.null.
        return CustomCache.getContext().getSharedPreferences("chat." + CustomCache.getAccount(), Context.MODE_PRIVATE);
    }
}
