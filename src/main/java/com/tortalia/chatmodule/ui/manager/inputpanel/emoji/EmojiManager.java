/*
 * Builds the emoji key list once, at class load, from a table of Unicode code points, and serves
 * keys by index. It also keeps a recently used list as one comma-joined string in the per-user
 * emoji preference, newest first.
 */
package com.tortalia.chatmodule.ui.manager.inputpanel.emoji;

import android.text.TextUtils;

import com.tortalia.chatmodule.chat.config.preference.UserChatEmojiPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The emoji keyboard: Unicode emoji (the key text is the emoji itself) and the recently used ones,
 * kept per account.
 */
public class EmojiManager {

    /**
     * Most keys the recent list keeps; older ones drop off the end.
     */
    private static final int HISTORY_SIZE = 7;

    /**
     * Joins the saved history, so a key containing it is never stored, because it would split into
     * wrong entries on reading.
     */
    private static final String SEPARATOR = ",";

    /**
     * The grid shows the emoji in this order.
     */
    private static final int[] CODE_POINTS = {
            0x1F600, 0x1F601, 0x1F602, 0x1F923, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609, 0x1F60A,
            0x1F60B, 0x1F60E, 0x1F60D, 0x1F618, 0x1F617, 0x1F619, 0x1F61A, 0x1F642, 0x1F917, 0x1F914,
            0x1F610, 0x1F611, 0x1F636, 0x1F644, 0x1F60F, 0x1F623, 0x1F625, 0x1F62E, 0x1F910, 0x1F62F,
            0x1F62A, 0x1F62B, 0x1F634, 0x1F60C, 0x1F61B, 0x1F61C, 0x1F61D, 0x1F924, 0x1F612, 0x1F613,
            0x1F614, 0x1F615, 0x1F643, 0x1F911, 0x1F632, 0x1F641, 0x1F616, 0x1F61E, 0x1F61F, 0x1F624,
            0x1F622, 0x1F62D, 0x1F626, 0x1F627, 0x1F628, 0x1F629, 0x1F62C, 0x1F630, 0x1F631, 0x1F633,
            0x1F635, 0x1F621, 0x1F620, 0x1F637, 0x1F912, 0x1F915, 0x1F922, 0x1F927, 0x1F607, 0x1F920,
            0x1F921, 0x1F925, 0x1F913, 0x1F608, 0x1F47F, 0x1F479, 0x1F47A, 0x1F480, 0x1F47B, 0x1F47D,
            0x1F916, 0x1F4A9, 0x1F44D, 0x1F44E, 0x1F44F, 0x1F64F, 0x1F91D, 0x1F4AA, 0x270C, 0x1F44C,
            0x2764, 0x1F494, 0x1F339, 0x1F940, 0x1F389, 0x1F381, 0x1F382, 0x2615, 0x1F37A, 0x1F31E
    };

    private static final List<String> EMOJIS = new ArrayList<>();

    static {
        for (int codePoint : CODE_POINTS) {
            // Character.toChars yields two chars, a surrogate pair, for code points above 0xFFFF
            // and one char for those below, so each key is a complete String.
            EMOJIS.add(new String(Character.toChars(codePoint)));
        }
    }

    public static int getDisplayCount() {
        return EMOJIS.size();
    }

    /** Count of the grid's keys; the delete key has its own button. */
    public static int getDisplayCountTextWithMore() {
        // Same as getDisplayCount, because the grid holds no delete cell.
        return EMOJIS.size();
    }

    public static String getDisplayText(int index) {
        return index >= 0 && index < EMOJIS.size() ? EMOJIS.get(index) : null;
    }

    public static boolean isEmoji(String text) {
        return EMOJIS.contains(text);
    }

    /**
     * An empty or missing saved value gives an empty list; the list returned is a new ArrayList
     * the caller may change.
     */
    public static List<String> getEmojiHistory() {
        String saved = UserChatEmojiPreferences.getUserEmoji();
        List<String> history = new ArrayList<>();
        if (!TextUtils.isEmpty(saved)) {
            history.addAll(Arrays.asList(saved.split(SEPARATOR)));
        }
        return history;
    }

    /** Moves the key to the front of the recently used list. */
    public static void putTextIntoSharePreferences(String text) {
        // Example: with [a,b,c,d,e,f,g] saved, putting d gives [d,a,b,c,e,f,g]. Putting h then
        // gives eight entries, and g, the last, is trimmed off.
        if (TextUtils.isEmpty(text) || text.contains(SEPARATOR)) {
            return;
        }
        List<String> history = getEmojiHistory();
        history.remove(text);
        history.add(0, text);
        while (history.size() > HISTORY_SIZE) {
            history.remove(history.size() - 1);
        }
        UserChatEmojiPreferences.saveUserEmoji(TextUtils.join(SEPARATOR, history));
    }
}
