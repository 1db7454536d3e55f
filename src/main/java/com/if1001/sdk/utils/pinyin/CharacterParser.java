package com.if1001.sdk.utils.pinyin;

import android.icu.text.Transliterator;

/**
 * Spells Chinese text in pinyin (without tones or spaces), for sorting names by their first letter.
 */
public class CharacterParser {

    private static final CharacterParser INSTANCE = new CharacterParser();

    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    public String getSelling(String chs) {
        if (chs == null) return "";
        return transliterator.transliterate(chs).replace(" ", "").toLowerCase();
    }
}
