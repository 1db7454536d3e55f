package com.tortalia.chatmodule.chat.session.ait;

/** Edits the input text for the @-mention helper. */
public interface AitTextChangeListener {

    void onTextAdd(String content, int start, int length);

    void onTextDelete(int start, int length);
}
