/*
 * Builds the one-line preview of a recent conversation. getTeamRecentMsg asks getDigest for the
 * text, which turns media types into bracketed tags and custom cards or shares into their own
 * tags. Then, for a team session whose last message is neither a notification nor a tip, it
 * prefixes the sender's team display name from TeamHelper.
 */
package com.tortalia.chatmodule.chat.session.helper;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.tortalia.chatmodule.chat.session.extension.CardAttachment;
import com.tortalia.chatmodule.chat.session.extension.ShareAttachment;

/**
 * Preview line of a conversation: the last message as text, with the sender's name in a team.
 */
public class RecentContactMsgHelper {

    public static String getTeamRecentMsg(RecentContact recent) {
        String digest = getDigest(recent);
        // Notification and tip messages, and entries with no sender or no type, get no name
        // prefix; for example a team image sent by oneself reads "我: [图片]".
        if (recent.getSessionType() == SessionTypeEnum.Team && recent.getFromAccount() != null
                && recent.getMsgType() != null && recent.getMsgType() != com.netease.nimlib.sdk.msg.constant.MsgTypeEnum.notification
                && recent.getMsgType() != com.netease.nimlib.sdk.msg.constant.MsgTypeEnum.tip) {
            return TeamHelper.getTeamMemberDisplayName(recent.getContactId(), recent.getFromAccount()) + ": " + digest;
        }
        return digest;
    }

    private static String getDigest(RecentContact recent) {
        // With no type known, the raw content is used, and null becomes an empty string.
        if (recent.getMsgType() == null) {
            return recent.getContent() == null ? "" : recent.getContent();
        }
        switch (recent.getMsgType()) {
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
            case custom:
                MsgAttachment attachment = recent.getAttachment();
                if (attachment instanceof CardAttachment) {
                    return "[名片]";
                } else if (attachment instanceof ShareAttachment) {
                    return "[分享信息]";
                }
                // A custom attachment of neither known class falls back to the content, or to a
                // generic custom-message tag when there is none.
                return recent.getContent() == null ? "[自定义消息]" : recent.getContent();
            default:
                return recent.getContent() == null ? "" : recent.getContent();
        }
    }
}
