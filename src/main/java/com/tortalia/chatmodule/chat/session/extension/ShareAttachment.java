/*
 * Shared-content message attachment whose single string field is written as
 * {"type":2,"data":{"content":...}} and read back by CustomAttachParser.
 */
package com.tortalia.chatmodule.chat.session.extension;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * Shared app content card: content is the JSON of ChatNormalDialog.ContentTransEntity.
 */
public class ShareAttachment implements MsgAttachment {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The content string is stored as-is inside the data object, so content holding JSON is nested
     * as a string, not as an object.
     */
    @Override
    public String toJson(boolean send) {
        JsonObject data = new JsonObject();
        data.addProperty("content", content);
        return CustomAttachParser.packData(CustomAttachmentType.Share, data);
    }
}
