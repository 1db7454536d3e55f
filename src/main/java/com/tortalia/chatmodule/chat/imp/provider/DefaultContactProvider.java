/*
 * Derives the friend list from every user whose info the IM SDK holds. It drops null accounts, the
 * logged-in account cached in CustomCache and anyone on the SDK's black list. Aliases are never
 * provided.
 */
package com.tortalia.chatmodule.chat.imp.provider;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tortalia.chatmodule.chat.cache.CustomCache;
import com.tortalia.chatmodule.chat.model.contact.ContactProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Friends are the IM users known to this device other than the user, less the black list.
 */
public class DefaultContactProvider implements ContactProvider {

    @Override
    public List<String> getUserInfoOfMyFriends() {
        List<String> accounts = new ArrayList<>();
        List<String> black = NIMClient.getService(FriendService.class).getBlackList();
        for (NimUserInfo user : NIMClient.getService(UserService.class).getAllUserInfo()) {
            String account = user.getAccount();
            // With no cached account, equals(null) is false, so no user is excluded as self.
            if (account != null && !account.equals(CustomCache.getAccount()) && !black.contains(account)) {
                accounts.add(account);
            }
        }
        return accounts;
    }

    @Override
    public int getMyFriendsCount() {
        // Count and membership both rebuild the whole list on each call, scanning all known users.
        return getUserInfoOfMyFriends().size();
    }

    @Override
    public String getAlias(String account) {
        // Always null, since no alias source is used.
        return null;
    }

    @Override
    public boolean isMyFriend(String userId) {
        return getUserInfoOfMyFriends().contains(userId);
    }
}
