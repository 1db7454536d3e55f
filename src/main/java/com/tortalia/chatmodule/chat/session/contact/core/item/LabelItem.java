/*
 * Header row carrying a group's label; its fixed type lets the adapter mark it as not clickable.
 */
package com.tortalia.chatmodule.chat.session.contact.core.item;

/** Group header row (type -1). */
public class LabelItem extends AbsContactItem {

    /**
     * Negative, so it cannot clash with the positive contact and message row types.
     */
    public static final int TYPE = -1;

    private final String text;

    public LabelItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
