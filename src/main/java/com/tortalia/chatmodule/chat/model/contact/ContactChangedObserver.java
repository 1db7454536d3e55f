/*
 * Observer notified with account lists when friends are added, updated or deleted, or when users
 * enter or leave the blacklist.
 */
package com.tortalia.chatmodule.chat.model.contact;

import java.util.List;

public interface ContactChangedObserver {

    /**
     * 通讯录好友被添加或更新
     */
    void onAddedOrUpdatedFriends(List<String> accounts);

    /**
     * 通讯录中的好友被删除
     */
    void onDeletedFriends(List<String> account);

    /**
     * 用户被加入黑名单
     */
    void onAddUserToBlackList(List<String> account);

    /**
     * 用户被移除黑名单
     */
    void onRemoveUserFromBlackList(List<String> account);
}
