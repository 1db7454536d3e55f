package com.tortalia.chatmodule.ui.activity.home.teamMember;

import java.io.Serializable;

public class MemberBean implements Serializable {
    private int uid;
    private String accid;
    private String nickname;
    private String headimg;
    private int role;
    private boolean friend;
    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public String getAccid() { return accid; }
    public void setAccid(String accid) { this.accid = accid; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getHeadimg() { return headimg; }
    public void setHeadimg(String headimg) { this.headimg = headimg; }
    public int getRole() { return role; }
    public void setRole(int role) { this.role = role; }
    public boolean isFriend() { return friend; }
    public void setFriend(boolean friend) { this.friend = friend; }
}
