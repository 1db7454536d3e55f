package com.tortalia.chatmodule.ui.manager.inputpanel.emoji;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A sticker set: its name and the stickers in it. */
public class StickerCategory implements Serializable {
    private String name;
    private List<StickerItem> stickers = new ArrayList<>();
    public StickerCategory(String name) { this.name = name; }
    public String getName() { return name; }
    public List<StickerItem> getStickers() { return stickers; }
}
