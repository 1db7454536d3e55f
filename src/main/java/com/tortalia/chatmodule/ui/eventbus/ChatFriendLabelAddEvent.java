package com.tortalia.chatmodule.ui.eventbus;

/** Carries the friend picked for a label. */
public class ChatFriendLabelAddEvent {
    private final Object object;
    public ChatFriendLabelAddEvent(Object object) { this.object = object; }
    public Object getObject() { return object; }
}
