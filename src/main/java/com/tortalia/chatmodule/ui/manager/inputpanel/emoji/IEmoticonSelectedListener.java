/*
 * Callback for picked emoji text and for stickers by category and name.
 */
package com.tortalia.chatmodule.ui.manager.inputpanel.emoji;

public interface IEmoticonSelectedListener {
    void onEmojiSelected(String emoji);

    void onStickerSelected(String categoryName, String stickerName);
}
