/*
 * Serializable list row holding a cid and circle_name, a content text with its create_at time, a
 * count num, and a user's uid, uname and uheadimg, each with a getter and setter.
 */
package com.tortalia.chatmodule.ui.entity;

import java.io.Serializable;
import java.util.List;

public class MessageChatListEntity implements Serializable {
    private int cid;
    private String circle_name;
    private String content;
    /**
     * Kept as a long; this class does not fix its unit.
     */
    private long create_at;
    /**
     * An int that defaults to 0 when unset.
     */
    private int num;
    private String uheadimg;
    private int uid;
    private String uname;
    public int getCid() { return cid; }
    public void setCid(int cid) { this.cid = cid; }
    public String getCircle_name() { return circle_name; }
    public void setCircle_name(String circle_name) { this.circle_name = circle_name; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public long getCreate_at() { return create_at; }
    public void setCreate_at(long create_at) { this.create_at = create_at; }
    public int getNum() { return num; }
    public void setNum(int num) { this.num = num; }
    public String getUheadimg() { return uheadimg; }
    public void setUheadimg(String uheadimg) { this.uheadimg = uheadimg; }
    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public String getUname() { return uname; }
    public void setUname(String uname) { this.uname = uname; }
}
