/*
 * Serializable record of one application: its id, a user's uid, nickname and headimg, the msg
 * text, and two int codes, type and from_type.
 */
package com.tortalia.chatmodule.ui.entity.friend;

import java.io.Serializable;

public class ChatFriendApplyEntity implements Serializable {
    private int id;
    private int uid;
    private String nickname;
    private String headimg;
    private String msg;
    /**
     * type and from_type are raw ints whose values this class does not name; both default to 0.
     */
    private int type;
    private int from_type;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getHeadimg() { return headimg; }
    public void setHeadimg(String headimg) { this.headimg = headimg; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getFrom_type() { return from_type; }
    public void setFrom_type(int from_type) { this.from_type = from_type; }
}
