/*
 * Holds one sticker as its category folder name and file name, both fixed when it is built.
 */
package com.tortalia.chatmodule.ui.manager.inputpanel.emoji;

import java.io.Serializable;

/** One sticker: its category and file name. */
public class StickerItem implements Serializable {
    private String category;
    private String name;
    public StickerItem(String category, String name) {
        this.category = category;
        this.name = name;
    }
    public String getCategory() { return category; }
    public String getName() { return name; }
}
