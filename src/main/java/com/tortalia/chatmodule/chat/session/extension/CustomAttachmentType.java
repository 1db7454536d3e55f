package com.tortalia.chatmodule.chat.session.extension;

/**
 * Type codes of the app's custom message attachments, as written in their JSON.
 */
public interface CustomAttachmentType {
    int Card = 1;
    int Share = 2;
}
