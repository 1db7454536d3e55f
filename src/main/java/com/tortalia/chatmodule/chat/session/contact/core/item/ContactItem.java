/*
 * Search-list row for a contact; the type is given by the caller rather than read from the
 * contact, and it selects the view holder and group.
 */
package com.tortalia.chatmodule.chat.session.contact.core.item;

import com.tortalia.chatmodule.chat.session.contact.core.model.IContact;

/** A friend (type 1) or team (type 2) row. */
public class ContactItem extends AbsContactItem {

    private final IContact contact;

    /**
     * Returned as the item type, so it must match a type registered with the adapter.
     */
    private final int type;

    public ContactItem(IContact contact, int type) {
        this.contact = contact;
        this.type = type;
    }

    public IContact getContact() {
        return contact;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
