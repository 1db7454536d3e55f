package com.tortalia.chatmodule.chat.session.contact.core.model;

/** Someone or some team that can be chatted with; contact type 1 is a user, 2 a team. */
public interface IContact {

    String getContactId();

    int getContactType();

    String getDisplayName();
}
