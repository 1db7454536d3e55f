package com.tortalia.chatmodule.chat.session.contact.core.item;

import com.netease.nimlib.sdk.search.model.MsgIndexRecord;

/** A message search hit row (type 4): one session and its matching messages. */
public class MsgItem extends AbsContactItem {

    public static final int TYPE = 4;

    private final MsgIndexRecord record;

    public MsgItem(MsgIndexRecord record) {
        this.record = record;
    }

    public MsgIndexRecord getRecord() {
        return record;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
