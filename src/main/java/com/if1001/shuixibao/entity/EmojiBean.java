/*
 * Holds one emoji string as serializable data; its package-private field can be reached directly
 * from this package.
 */
package com.if1001.shuixibao.entity;

import java.io.Serializable;

/**
 * name: emoji
 */
public class EmojiBean implements Serializable {
    String emoji;
    public String getEmoji() {
        return emoji;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }
}
