package com.tortalia.chatmodule.ui.eventbus;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** A message was deleted elsewhere; the open chat drops it. */
public class ChatMessageDeleteEvent {
    private final IMMessage message;
    public ChatMessageDeleteEvent(IMMessage message) { this.message = message; }
    public IMMessage getMessage() { return message; }
}
