// Stand-in for the IM SDK (com.netease.nimlib, not served): in-memory, in-process, no server.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NimCore;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.HashMap;
import java.util.UUID;

/**
 * Every builder except the empty-anchor one goes through create, which asks NimCore for a message
 * with a fresh random UUID and the current time, then sets content and attachment. File-based
 * builders fill path and display name via file. Image size comes from a bounds-only decode, with
 * failures clamped to 0. Forwarding returns null for notification and robot messages, reuses the
 * original attachment object, and copies only the remote-extension map.
 */
public class MessageBuilder {
    private static IMMessage create(String sessionId, SessionTypeEnum type, MsgTypeEnum msgType, String content, MsgAttachment a) {
        IMMessage m = NimCore.newMessage(sessionId, type, msgType, UUID.randomUUID().toString(), System.currentTimeMillis());
        m.setContent(content);
        m.setAttachment(a);
        return m;
    }

    private static <T extends FileAttachment> T file(T a, File file, String displayName) {
        a.setPath(file.getAbsolutePath());
        a.setDisplayName(displayName);
        return a;
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return create(sessionId, sessionType, MsgTypeEnum.text, text, null);
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        ImageAttachment a = file(new ImageAttachment(), file, displayName);
        android.graphics.BitmapFactory.Options o = new android.graphics.BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(file.getAbsolutePath(), o);
        a.setWidth(Math.max(o.outWidth, 0));
        a.setHeight(Math.max(o.outHeight, 0));
        return create(sessionId, sessionType, MsgTypeEnum.image, "", a);
    }

    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration,
                                               int width, int height, String md5) {
        VideoAttachment a = file(new VideoAttachment(), file, file.getName());
        a.setDuration(duration);
        a.setWidth(width);
        a.setHeight(height);
        a.setMd5(md5);
        return create(sessionId, sessionType, MsgTypeEnum.video, "", a);
    }

    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration) {
        AudioAttachment a = file(new AudioAttachment(), file, file.getName());
        a.setDuration(duration);
        return create(sessionId, sessionType, MsgTypeEnum.audio, "", a);
    }

    public static IMMessage createFileMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        return create(sessionId, sessionType, MsgTypeEnum.file, "", file(new FileAttachment(), file, displayName));
    }

    public static IMMessage createLocationMessage(String sessionId, SessionTypeEnum sessionType, double latitude,
                                                  double longitude, String address) {
        return create(sessionId, sessionType, MsgTypeEnum.location, "", new LocationAttachment(latitude, longitude, address));
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content, MsgAttachment attachment) {
        return create(sessionId, sessionType, MsgTypeEnum.custom, content, attachment);
    }

    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum sessionType) {
        return create(sessionId, sessionType, MsgTypeEnum.tip, "", null);
    }

    /** An anchor for queries: no uuid, only a session and a time (0 stands for "latest"). */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return NimCore.newMessage(sessionId, sessionType, MsgTypeEnum.undef, "", time);
    }

    public static IMMessage createForwardMessage(IMMessage message, String sessionId, SessionTypeEnum sessionType) {
        if (message == null || message.getMsgType() == MsgTypeEnum.notification || message.getMsgType() == MsgTypeEnum.robot) {
            return null;
        }
        IMMessage m = create(sessionId, sessionType, message.getMsgType(), message.getContent(), message.getAttachment());
        if (message.getRemoteExtension() != null) {
            m.setRemoteExtension(new HashMap<>(message.getRemoteExtension()));
        }
        return m;
    }
}
