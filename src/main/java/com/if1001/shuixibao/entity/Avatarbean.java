package com.if1001.shuixibao.entity;

import java.io.Serializable;

/** Avatar of a user who liked an item: image path and user id. */
public class Avatarbean implements Serializable {
    private String avatar;
    private int uid;

    public Avatarbean() {
    }

    public Avatarbean(String avatar, int uid) {
        this.avatar = avatar;
        this.uid = uid;
    }

    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
}
