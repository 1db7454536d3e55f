package com.tortalia.chatmodule.ui.eventbus;

/** EventBus marker event (no data). */
public class ChatMessageRefreshEvent {
}
