/*
 * Holds one member's uid, nickname and avatar, with plain getters and setters. It is Serializable,
 * so it can be put in an Intent or Bundle. The uid is 0 when it is never set.
 */
package com.tortalia.chatmodule.ui.activity.groupChatSettings.bean;

import java.io.Serializable;

/** A member shown in the sub-group settings' member strip. */
public class SubGroupMember implements Serializable {
    private int uid;
    private String nickname;
    private String avatar;
    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
}
