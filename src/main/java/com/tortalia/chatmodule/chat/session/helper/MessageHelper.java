/*
 * Replaces a revoked message with a local tip message. The text names who revoked it: "you" for
 * the current account, the team member's display name in team sessions, or the user's display name
 * otherwise.
 */
package com.tortalia.chatmodule.chat.session.helper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tortalia.chatmodule.chat.cache.CustomCache;

/**
 * Leaves a "… 撤回了一条消息" tip in place of a revoked message.
 */
public class MessageHelper {

    private static final MessageHelper INSTANCE = new MessageHelper();

    public static MessageHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Builds the tip in the same session as the revoked message, sets it to success and saves it
     * locally only; a null message does nothing.
     */
    public void onRevokeMessage(IMMessage item, String revokeAccount) {
        if (item == null) {
            return;
        }
        IMMessage message = MessageBuilder.createTipMessage(item.getSessionId(), item.getSessionType());
        message.setContent(getRevokeTipContent(item, revokeAccount));
        message.setStatus(MsgStatusEnum.success);
        NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
    }

    public String getRevokeTipContent(IMMessage item, String revokeAccount) {
        // Without a revoking account the original sender counts as the one who revoked it.
        String account = revokeAccount == null ? item.getFromAccount() : revokeAccount;
        // The current account, as cached at login, gets the first-person wording.
        if (account != null && account.equals(CustomCache.getAccount())) {
            return "你撤回了一条消息";
        }
        // Team sessions use the member display name for that team; every other session type uses
        // the user display name.
        String name = item.getSessionType() == SessionTypeEnum.Team
                ? TeamHelper.getTeamMemberDisplayNameMessage(item.getSessionId(), account)
                : UserInfoHelper.getUserDisplayName(account);
        return "\"" + name + "\"撤回了一条消息";
    }
}
