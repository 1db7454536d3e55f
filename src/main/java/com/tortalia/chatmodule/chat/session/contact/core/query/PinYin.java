package com.tortalia.chatmodule.chat.session.contact.core.query;

/** Chinese characters of the pinyin table (CJK U+4E00..U+9FA5): their index, else -1. */
public class PinYin {

    private static final char FIRST = '\u4E00';

    private static final char LAST = '\u9FA5';

    public static int getIndex(char c) {
        return c >= FIRST && c <= LAST ? c - FIRST : -1;
    }
}
