/*
 * Contract for reading friend accounts, their count, the alias per account, and whether a user is
 * a friend.
 */
package com.tortalia.chatmodule.chat.model.contact;

import java.util.List;

public interface ContactProvider {

    /**
     * 联系人帐号列表
     */
    List<String> getUserInfoOfMyFriends();

    /**
     * 朋友数量
     */
    int getMyFriendsCount();

    /**
     * 根据帐号返回备注名
     */
    String getAlias(String account);

    boolean isMyFriend(String userId);
}
