package com.tortalia.chatmodule.chat.session.helper;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.tortalia.chatmodule.chat.cache.CustomCache;
import com.tortalia.chatmodule.chat.session.SessionHelper;

/**
 * Display names and avatars of IM users and sessions.
 */
public class UserInfoHelper {

    /** Title of a session: "我的电脑" for oneself, the user's name for P2P, the team name for a team. */
    public static String getUserTitleName(String id, SessionTypeEnum sessionType) {
        if (sessionType == SessionTypeEnum.P2P) {
            if (id != null && id.equals(CustomCache.getAccount())) {
                return "我的电脑";
            }
            return getUserDisplayName(id);
        } else if (sessionType == SessionTypeEnum.Team) {
            return TeamHelper.getTeamName(id);
        }
        return id;
    }

    /** Friend alias, else the IM nickname, else the account. */
    public static String getUserDisplayName(String account) {
        String alias = SessionHelper.getContactProvider().getAlias(account);
        if (!TextUtils.isEmpty(alias)) {
            return alias;
        }
        UserInfo userInfo = SessionHelper.getUserInfoProvider().getUserInfo(account);
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
            return userInfo.getName();
        }
        return account;
    }

    public static String getUserIcon(String account) {
        UserInfo userInfo = SessionHelper.getUserInfoProvider().getUserInfo(account);
        return userInfo == null ? null : userInfo.getAvatar();
    }
}
