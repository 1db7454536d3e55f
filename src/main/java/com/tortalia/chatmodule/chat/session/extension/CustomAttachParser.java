/*
 * Converts the attachment JSON of custom messages back into the matching attachment class, and
 * packData builds that JSON for the attachments themselves. Both sides share the type codes of
 * CustomAttachmentType.
 */
package com.tortalia.chatmodule.chat.session.extension;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * Parses the JSON of a custom attachment ({"type":n,"data":{...}}) back into its class.
 */
public class CustomAttachParser implements MsgAttachmentParser {

    @Override
    public MsgAttachment parse(String json) {
        try {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            // A missing or non-numeric "type" throws; the exception is caught below and null is
            // returned.
            int type = object.get("type").getAsInt();
            // With no "data" object the attachment is still built, with its field left null.
            JsonObject data = object.has("data") ? object.getAsJsonObject("data") : new JsonObject();
            if (type == CustomAttachmentType.Card) {
                CardAttachment attachment = new CardAttachment();
                attachment.setAccount(data.has("account") ? data.get("account").getAsString() : null);
                return attachment;
            } else if (type == CustomAttachmentType.Share) {
                ShareAttachment attachment = new ShareAttachment();
                attachment.setContent(data.has("content") ? data.get("content").getAsString() : null);
                return attachment;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Malformed JSON and unknown type codes both end here with null.
        return null;
    }

    /**
     * Wraps the fields in a type envelope, e.g. type 2 and {"content":"x"} become
     * {"type":2,"data":{"content":"x"}}.
     */
    static String packData(int type, JsonObject data) {
        JsonObject object = new JsonObject();
        object.addProperty("type", type);
        object.add("data", data);
        return object.toString();
    }
}
