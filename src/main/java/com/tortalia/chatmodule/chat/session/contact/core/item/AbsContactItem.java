package com.tortalia.chatmodule.chat.session.contact.core.item;

/** A row of the contact / search list; its type picks the view holder and the group. */
public abstract class AbsContactItem {

    public abstract int getItemType();
}
