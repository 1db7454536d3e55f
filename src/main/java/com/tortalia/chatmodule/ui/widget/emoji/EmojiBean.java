package com.tortalia.chatmodule.ui.widget.emoji;

import java.io.Serializable;

/** One emoji key: id 0 is the delete key; unicodeInt is the emoji's text (from its code point). */
public class EmojiBean implements Serializable {
    private int id;
    private String unicodeInt;
    public EmojiBean() { }
    public EmojiBean(int id, int codePoint) {
        this.id = id;
        this.unicodeInt = codePoint == 0 ? "" : new String(Character.toChars(codePoint));
    }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getUnicodeInt() { return unicodeInt; }
    public void setUnicodeInt(String unicodeInt) { this.unicodeInt = unicodeInt; }
}
