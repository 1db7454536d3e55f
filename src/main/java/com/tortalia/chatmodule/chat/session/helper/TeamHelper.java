package com.tortalia.chatmodule.chat.session.helper;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.tortalia.chatmodule.chat.cache.CustomCache;
import com.tortalia.chatmodule.chat.session.SessionHelper;

/**
 * Team names, icons and the names members show in a team.
 */
public class TeamHelper {

    public static String getTeamName(String teamId) {
        Team team = SessionHelper.getTeamProvider().getTeamById(teamId);
        return team == null ? teamId : TextUtils.isEmpty(team.getName()) ? team.getId() : team.getName();
    }

    public static String getTeamIcon(String teamId) {
        Team team = SessionHelper.getTeamProvider().getTeamById(teamId);
        return team == null ? null : team.getIcon();
    }

    /** "我" for oneself, else the team nickname, else the user's display name. */
    public static String getTeamMemberDisplayName(String tid, String account) {
        if (account != null && account.equals(CustomCache.getAccount())) {
            return "我";
        }
        return getTeamMemberDisplayNameMessage(tid, account);
    }

    /** The team nickname, else the user's display name (oneself included). */
    public static String getTeamMemberDisplayNameMessage(String tid, String account) {
        TeamMember member = NIMClient.getService(TeamService.class).queryTeamMemberBlock(tid, account);
        if (member != null && !TextUtils.isEmpty(member.getTeamNick())) {
            return member.getTeamNick();
        }
        return UserInfoHelper.getUserDisplayName(account);
    }
}
