/*
 * Saves and reads one string, the user's emoji setting, in a SharedPreferences file whose name
 * includes the current account, so each account keeps its own value.
 */
package com.tortalia.chatmodule.chat.config.preference;

import android.app.Activity;
import android.content.SharedPreferences;

import com.tortalia.chatmodule.chat.cache.CustomCache;

public class UserChatEmojiPreferences {

    private static final String KEY_USER_EMOJI = "emoji";

    public static void saveUserEmoji(String emoji) {
        saveString(KEY_USER_EMOJI, emoji);
    }

    public static String getUserEmoji() {
        return getString(KEY_USER_EMOJI);
    }


    public static String getString(String key) {
        // Returns null when nothing has been saved under the key.
        return getSharedPreferences().getString(key, null);
    }

    public static void saveString(String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, and its success flag is ignored.
        editor.commit();
    }

    public static SharedPreferences getSharedPreferences() {
        // For an account of 1001 the file is chat.emoji.1001; string concatenation turns a null
        // account into chat.emoji.null.
        return CustomCache.getContext().getSharedPreferences("chat.emoji." + CustomCache.getAccount(), Activity.MODE_PRIVATE);
    }

    private static void clear() {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.clear();
        editor.commit();
    }
}
