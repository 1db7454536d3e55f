/*
 * Holds a lowercased search string and classifies it once, in the constructor, into match modes.
 * The string counts as digit mode when all its characters are 0-9, letter mode when all are a-z,
 * or pinyin mode when all are characters that PinYin.getIndex recognises. At most one flag can be
 * true, because each character adds to at most one counter; mixed, empty or null text leaves all
 * three false.
 */
package com.tortalia.chatmodule.chat.session.contact.core.query;

import android.annotation.SuppressLint;
import android.text.TextUtils;

/**
 * 查询文本
 */
@SuppressLint("DefaultLocale")
public final class TextQuery {

    public final String text;           // 原始文本

    public final boolean t9;            // T9模式标记

    public Object[] extra;              // 附加条件

    // 匹配模式标记
    public boolean letter;              // 字母模式
    public boolean pinyin;              // 拼音模式
    public boolean digit;               // 数字模式

    public TextQuery(String text) {
        this(text, false);
    }

    public TextQuery(String text, boolean t9) {
        // Lowercasing before init lets uppercase ASCII count as letters, so "Abc" becomes "abc"
        // and sets letter; null or empty text is kept unchanged.
        this.text = !TextUtils.isEmpty(text) ? text.toLowerCase() : text;
        this.t9 = t9;
        init();
    }

    private void init() {
        // 分段匹配模式
        if (TextUtils.isEmpty(text)) {
            return;
        }
        int letterCount = 0, pinyinCount = 0, digitCount = 0;
        // 待匹配文本逐字分析
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (('0' <= c) && (c <= '9')) {
                digitCount++;
            } else if (('a' <= c) && (c <= 'z')) {
                letterCount++;
            } else if (PinYin.getIndex(c) != -1) {
                pinyinCount++;
            }
        }
        // Mixed input such as "13a" gives digitCount 2 and letterCount 1, so no flag is set.
        digit = (digitCount == text.length());          // 如果数字个数跟文本长度一样, 表示是数字匹配
        letter = (letterCount == text.length());        // 如果字母个数跟文本长度一样, 表示是字母匹配
        pinyin = (pinyinCount == text.length());        // 如果文字个数跟文本长度一样, 表示是文字匹配
    }
}
