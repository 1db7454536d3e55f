/*
 * Serializable profile holder for one user: images, nickname, role and gender, several int
 * counters, relation flags and a list of MedalBean. Every field starts at 0, false or null and
 * changes only through its setter; getters return the stored references, so the medal list is
 * shared, not copied.
 */
package com.if1001.shuixibao.entity;

import java.io.Serializable;
import java.util.List;

public class User implements Serializable {
    private String bg_image;
    private int count_fans;
    private int count_focus;
    private int gender;
    private String headimg;
    private int id;
    private int integral;
    private String invite_code;
    /**
     * Boolean getters keep the field names after the is prefix, giving isIs_focus and isIs_friend;
     * renaming them can break code or tools that find bean properties by accessor name.
     */
    private boolean is_focus;
    private boolean is_friend;
    private boolean look_role;
    /**
     * MedalBean must stay Serializable, and the list stored here must itself be a serializable
     * list, or serializing a User throws NotSerializableException.
     */
    private List<MedalBean> medal;
    /**
     * messageNum is an int like the other counters and also defaults to 0; nothing here updates
     * any counter except its own setter.
     */
    private int messageNum;
    private boolean my_look_role;
    private String nickname;
    private int role;
    /**
     * yx_token is held as a plain string and returned unchanged by its getter; nothing here checks
     * or clears it.
     */
    private String yx_token;
    private int zan_num;
    public String getBg_image() { return bg_image; }
    public void setBg_image(String bg_image) { this.bg_image = bg_image; }
    public int getCount_fans() { return count_fans; }
    public void setCount_fans(int count_fans) { this.count_fans = count_fans; }
    public int getCount_focus() { return count_focus; }
    public void setCount_focus(int count_focus) { this.count_focus = count_focus; }
    public int getGender() { return gender; }
    public void setGender(int gender) { this.gender = gender; }
    public String getHeadimg() { return headimg; }
    public void setHeadimg(String headimg) { this.headimg = headimg; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getIntegral() { return integral; }
    public void setIntegral(int integral) { this.integral = integral; }
    public String getInvite_code() { return invite_code; }
    public void setInvite_code(String invite_code) { this.invite_code = invite_code; }
    public boolean isIs_focus() { return is_focus; }
    public void setIs_focus(boolean is_focus) { this.is_focus = is_focus; }
    public boolean isIs_friend() { return is_friend; }
    public void setIs_friend(boolean is_friend) { this.is_friend = is_friend; }
    public boolean isLook_role() { return look_role; }
    public void setLook_role(boolean look_role) { this.look_role = look_role; }
    public List<MedalBean> getMedal() { return medal; }
    public void setMedal(List<MedalBean> medal) { this.medal = medal; }
    public int getMessageNum() { return messageNum; }
    public void setMessageNum(int messageNum) { this.messageNum = messageNum; }
    public boolean isMy_look_role() { return my_look_role; }
    public void setMy_look_role(boolean my_look_role) { this.my_look_role = my_look_role; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public int getRole() { return role; }
    public void setRole(int role) { this.role = role; }
    public String getYx_token() { return yx_token; }
    public void setYx_token(String yx_token) { this.yx_token = yx_token; }
    public int getZan_num() { return zan_num; }
    public void setZan_num(int zan_num) { this.zan_num = zan_num; }
}
