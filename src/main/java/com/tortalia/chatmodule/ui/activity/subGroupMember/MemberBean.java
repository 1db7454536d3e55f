package com.tortalia.chatmodule.ui.activity.subGroupMember;

import java.io.Serializable;
import java.util.List;

public class MemberBean implements Serializable {
    private String accid;
    private int groupId;
    private String headimg;
    private int id;
    private String nickname;
    private int role;
    private int status;
    private int tag;
    private long time;
    private int uid;
    public String getAccid() { return accid; }
    public void setAccid(String accid) { this.accid = accid; }
    public int getGroupId() { return groupId; }
    public void setGroupId(int groupId) { this.groupId = groupId; }
    public String getHeadimg() { return headimg; }
    public void setHeadimg(String headimg) { this.headimg = headimg; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public int getRole() { return role; }
    public void setRole(int role) { this.role = role; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getTag() { return tag; }
    public void setTag(int tag) { this.tag = tag; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
}
