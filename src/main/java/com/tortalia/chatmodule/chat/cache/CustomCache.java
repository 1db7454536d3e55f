/*
 * Static holder shared across the chat module. The preference classes read the context from it,
 * UserPreferences and DefaultContactProvider read the account, and NIMInitManager clears the
 * account when the SDK will not log in again by itself.
 */
package com.tortalia.chatmodule.chat.cache;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * In-memory cache of the application context, the logged-in IM account and the status bar
 * notification config.
 */
public class CustomCache {

    private static Context context;

    private static String account;

    private static StatusBarNotificationConfig notificationConfig;

    public static void clear() {
        // Only the account is reset; the context and the notification config survive.
        account = null;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        CustomCache.account = account;
    }

    /** The application context; before setContext, the running application. */
    public static Context getContext() {
        return context != null ? context : Utils.getApp();
    }

    public static void setContext(Context context) {
        // Keeps the application context when there is one, otherwise the context given.
        CustomCache.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public static void setNotificationConfig(StatusBarNotificationConfig notificationConfig) {
        CustomCache.notificationConfig = notificationConfig;
    }
}
