/*
 * Builds push text from a message: the raw content for text and unlisted types, and a fixed
 * bracketed label for image, audio, video, file and location. The payload carries the session id
 * and session type.
 */
package com.tortalia.chatmodule.chat.imp.provider;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tortalia.chatmodule.chat.model.message.PushContentProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Push text is the message text (or its type label); the payload names the session.
 */
public class DefaultPushContentProvider implements PushContentProvider {

    @Override
    public String getPushContent(IMMessage message) {
        switch (message.getMsgType()) {
            case text:
                return message.getContent();
            case image:
                return "[图片]";
            case audio:
                return "[语音]";
            case video:
                return "[视频]";
            case file:
                return "[文件]";
            case location:
                return "[位置]";
            default:
                return message.getContent();
        }
    }

    @Override
    public Map<String, Object> getPushPayload(IMMessage message) {
        Map<String, Object> payload = new HashMap<>();
        // Session type is stored as its integer value, so the receiver gets a number rather than
        // an enum name.
        payload.put("sessionType", message.getSessionType().getValue());
        payload.put("sessionId", message.getSessionId());
        return payload;
    }
}
