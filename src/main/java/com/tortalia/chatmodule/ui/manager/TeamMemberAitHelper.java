/*
 * Decides and records whether team messages mention the current user. isAitMessage tests one
 * message. setRecentContactAited stores the first matching message's uuid in the recent contact's
 * extension under KEY_AIT and saves it through MsgService.updateRecent. hasAitExtension reads that
 * mark back, and clearRecentContactAited removes it and saves again.
 */
package com.tortalia.chatmodule.ui.manager;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.tortalia.chatmodule.chat.cache.CustomCache;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @-mentions of the user in team messages, kept as a mark in the conversation's extension.
 */
public class TeamMemberAitHelper {

    /**
     * Key of the mark; its value is the mentioning message's uuid, but only its presence is
     * checked.
     */
    private static final String KEY_AIT = "ait";

    public static String getAitAlertString(String content) {
        // Puts a fixed mention tag and a space before the content; e.g. hello becomes the tag, a
        // space, then hello.
        return "[有人@你] " + content;
    }

    /** A team message whose force-push list names the user. */
    public static boolean isAitMessage(IMMessage message) {
        if (message == null || message.getSessionType() != SessionTypeEnum.Team) {
            return false;
        }
        MemberPushOption option = message.getMemberPushOption();
        if (option == null || !option.isForcePush()) {
            return false;
        }
        List<String> list = option.getForcePushList();
        // A null force-push list counts as a mention of everyone; otherwise the current account
        // from CustomCache must be in the list.
        return list == null || list.contains(CustomCache.getAccount());
    }

    public static boolean hasAitExtension(RecentContact recentContact) {
        if (recentContact == null) {
            return false;
        }
        Map<String, Object> ext = recentContact.getExtension();
        // A key present with a null value counts as no mark.
        return ext != null && ext.get(KEY_AIT) != null;
    }

    public static void clearRecentContactAited(RecentContact recentContact) {
        if (recentContact == null) {
            return;
        }
        Map<String, Object> ext = recentContact.getExtension();
        if (ext == null) {
            return;
        }
        // The map is edited, set back on the contact and saved through updateRecent.
        ext.remove(KEY_AIT);
        recentContact.setExtension(ext);
        NIMClient.getService(MsgService.class).updateRecent(recentContact);
    }

    /** Marks the conversation when one of the given unread messages mentions the user. */
    public static void setRecentContactAited(RecentContact recentContact, Set<IMMessage> messages) {
        // Non-team conversations are never marked.
        if (recentContact == null || messages == null || recentContact.getSessionType() != SessionTypeEnum.Team) {
            return;
        }
        for (IMMessage message : messages) {
            if (isAitMessage(message)) {
                Map<String, Object> ext = recentContact.getExtension();
                if (ext == null) {
                    // Creates a fresh map when the contact has no extension yet; an existing map
                    // keeps its other keys.
                    ext = new HashMap<>();
                }
                // Only the first mentioning message in the set's iteration order is stored, and
                // the return that follows means updateRecent runs at most once per call.
                ext.put(KEY_AIT, message.getUuid());
                recentContact.setExtension(ext);
                NIMClient.getService(MsgService.class).updateRecent(recentContact);
                return;
            }
        }
    }
}
