/*
 * Keeps the IM account and token as strings in a private preferences file named chat, opened
 * through CustomCache's context. Unlike UserPreferences, this file does not depend on the
 * logged-in account.
 */
package com.tortalia.chatmodule.chat.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.tortalia.chatmodule.chat.cache.CustomCache;

/**
 * Stores the IM account and token used for auto-login.
 */
public class Preferences {

    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    public static String getUserAccount() {
        return getString(KEY_USER_ACCOUNT);
    }

    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    public static String getUserToken() {
        return getString(KEY_USER_TOKEN);
    }

    private static void saveString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background.
        getSharedPreferences().edit().putString(key, value).apply();
    }

    private static String getString(String key) {
        // Returns null when the key was never saved.
        return getSharedPreferences().getString(key, null);
    }

    static SharedPreferences getSharedPreferences() {
        return CustomCache.getContext().getSharedPreferences("chat", Context.MODE_PRIVATE);
    }
}
