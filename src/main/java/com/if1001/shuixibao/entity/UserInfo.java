/*
 * Serializable subset of profile data: gender, head image, invite code, nickname and role, with
 * the same names and types User uses, plus three store_ strings. It has no list or nested type, so
 * serializing it needs nothing beyond its String and int fields.
 */
package com.if1001.shuixibao.entity;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable {
    private int gender;
    private String headimg;
    private String invite_code;
    private String nickname;
    private int role;
    /**
     * store_desc, store_img and store_name have no counterpart in User; they stay null when never
     * set.
     */
    private String store_desc;
    private String store_img;
    private String store_name;
    public int getGender() { return gender; }
    public void setGender(int gender) { this.gender = gender; }
    public String getHeadimg() { return headimg; }
    public void setHeadimg(String headimg) { this.headimg = headimg; }
    public String getInvite_code() { return invite_code; }
    public void setInvite_code(String invite_code) { this.invite_code = invite_code; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public int getRole() { return role; }
    public void setRole(int role) { this.role = role; }
    public String getStore_desc() { return store_desc; }
    public void setStore_desc(String store_desc) { this.store_desc = store_desc; }
    public String getStore_img() { return store_img; }
    public void setStore_img(String store_img) { this.store_img = store_img; }
    public String getStore_name() { return store_name; }
    public void setStore_name(String store_name) { this.store_name = store_name; }
}
