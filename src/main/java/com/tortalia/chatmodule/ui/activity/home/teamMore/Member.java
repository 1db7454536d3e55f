package com.tortalia.chatmodule.ui.activity.home.teamMore;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Member implements Serializable {
    private int uid;
    @SerializedName("nickname")
    private String name;
    @SerializedName("headimg")
    private String avatar;
    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
}
