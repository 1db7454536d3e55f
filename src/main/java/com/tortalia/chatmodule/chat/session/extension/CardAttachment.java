/*
 * Card message attachment carrying one account; it is written as {"type":1,"data":{"account":...}}
 * and read back by CustomAttachParser.
 */
package com.tortalia.chatmodule.chat.session.extension;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * Contact card message: the IM account of the person shown.
 */
public class CardAttachment implements MsgAttachment {

    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Produces the same JSON whether the message is sent or stored, as the send flag is not read.
     */
    @Override
    public String toJson(boolean send) {
        JsonObject data = new JsonObject();
        data.addProperty("account", account);
        return CustomAttachParser.packData(CustomAttachmentType.Card, data);
    }
}
