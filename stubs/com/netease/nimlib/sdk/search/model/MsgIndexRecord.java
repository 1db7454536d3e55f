// Stand-in for the IM SDK (com.netease.nimlib, not served): in-memory, in-process, no server.
package com.netease.nimlib.sdk.search.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class MsgIndexRecord {
    private final IMMessage message;
    private final String query;
    private final int count;
    private final List<RecordHitInfo> hitInfo;

    public MsgIndexRecord(IMMessage message, String query, int count, List<RecordHitInfo> hitInfo) {
        this.message = message;
        this.query = query;
        this.count = count;
        this.hitInfo = hitInfo;
    }

    public IMMessage getMessage() {
        return message;
    }

    public String getSessionId() {
        return message.getSessionId();
    }

    public SessionTypeEnum getSessionType() {
        return message.getSessionType();
    }

    public String getQuery() {
        return query;
    }

    public String getText() {
        return message.getContent();
    }

    public long getTime() {
        return message.getTime();
    }

    public int getCount() {
        return count;
    }

    public List<RecordHitInfo> getHitInfo() {
        return hitInfo;
    }
}
