package com.tortalia.chatmodule.ui.activity.home.singleMore;

import java.io.Serializable;

public class MemberDetailBean implements Serializable {
    private int uid;
    private String name;
    private String nickname;
    private String avatar;
    private String address;
    private String code;
    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
}
