/*
 * Renders a team notification message as one line of text. The sender's name and a joined list of
 * target names come from TeamHelper, so one's own account shows as "我". The notification type then
 * picks the sentence pattern.
 */
package com.tortalia.chatmodule.chat.session.helper;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment;
import com.netease.nimlib.sdk.team.model.MuteMemberAttachment;

import java.util.List;

/**
 * Text of a team notification message ("a 邀请 b 加入群聊" and so on).
 */
public class TeamNotificationHelper {

    public static String getTeamNotificationText(IMMessage message, String tid) {
        // Messages without a notification attachment fall back to their plain content.
        if (!(message.getAttachment() instanceof NotificationAttachment)) {
            return message.getContent();
        }
        NotificationAttachment attachment = (NotificationAttachment) message.getAttachment();
        String from = TeamHelper.getTeamMemberDisplayName(tid, message.getFromAccount());
        // Only member-change attachments carry targets; for any other attachment targets is the
        // empty string.
        String targets = attachment instanceof MemberChangeAttachment
                ? names(tid, ((MemberChangeAttachment) attachment).getTargets()) : "";
        switch (attachment.getType()) {
            case InviteMember:
                return from + "邀请" + targets + "加入群聊";
            case KickMember:
                return targets + "已被移出群聊";
            case LeaveTeam:
                return from + "离开了群聊";
            case DismissTeam:
                return "群聊已被解散";
            case UpdateTeam:
                return from + "更新了群信息";
            case PassTeamApply:
            case AcceptInvite:
                return targets + "加入了群聊";
            case TransferOwner:
                return from + "将群转移给" + targets;
            case AddTeamManager:
                return targets + "被任命为管理员";
            case RemoveTeamManager:
                return targets + "被撤销管理员身份";
            case MuteTeamMember:
                // Mute state is read only from a mute attachment; any other attachment here reads
                // as unmuted.
                boolean mute = attachment instanceof MuteMemberAttachment && ((MuteMemberAttachment) attachment).isMute();
                return targets + (mute ? "被管理员禁言" : "被管理员解除禁言");
            // Any type not listed above gets a fixed unknown-notification text.
            default:
                return "未知通知";
        }
    }

    private static String names(String tid, List<String> accounts) {
        StringBuilder sb = new StringBuilder();
        // Names are joined with "、" between them and nothing before the first, so accounts a and b
        // in team t give name(a)、name(b); an empty list gives "".
        for (String account : accounts) {
            if (sb.length() > 0) {
                sb.append("、");
            }
            sb.append(TeamHelper.getTeamMemberDisplayName(tid, account));
        }
        return TextUtils.isEmpty(sb) ? "" : sb.toString();
    }
}
