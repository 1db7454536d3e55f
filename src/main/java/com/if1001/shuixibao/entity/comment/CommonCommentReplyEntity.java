/*
 * Serializable holder for one reply: its content and time, its own id and a parent_id, the ids
 * form_uid and to_uid, and display fields for the replying user plus the nickname of the user
 * replied to. All ids are ints defaulting to 0, so a reply whose to_uid was never set reads as 0,
 * not null.
 */
package com.if1001.shuixibao.entity.comment;

import java.io.Serializable;
import java.util.List;

public class CommonCommentReplyEntity implements Serializable {
    private String content;
    private long create_at;
    /**
     * flog is kept as given; no method here reads or interprets it beyond its getter.
     */
    private int flog;
    private int form_uid;
    private int id;
    private int parent_id;
    /**
     * reply_user_headimg, reply_user_nickname and reply_user_urole describe the replying user,
     * while to_reply_user_nickname is the only field kept for the other side.
     */
    private String reply_user_headimg;
    private String reply_user_nickname;
    private int reply_user_urole;
    private String to_reply_user_nickname;
    private int to_uid;
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public long getCreate_at() { return create_at; }
    public void setCreate_at(long create_at) { this.create_at = create_at; }
    public int getFlog() { return flog; }
    public void setFlog(int flog) { this.flog = flog; }
    public int getForm_uid() { return form_uid; }
    public void setForm_uid(int form_uid) { this.form_uid = form_uid; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getParent_id() { return parent_id; }
    public void setParent_id(int parent_id) { this.parent_id = parent_id; }
    public String getReply_user_headimg() { return reply_user_headimg; }
    public void setReply_user_headimg(String reply_user_headimg) { this.reply_user_headimg = reply_user_headimg; }
    public String getReply_user_nickname() { return reply_user_nickname; }
    public void setReply_user_nickname(String reply_user_nickname) { this.reply_user_nickname = reply_user_nickname; }
    public int getReply_user_urole() { return reply_user_urole; }
    public void setReply_user_urole(int reply_user_urole) { this.reply_user_urole = reply_user_urole; }
    public String getTo_reply_user_nickname() { return to_reply_user_nickname; }
    public void setTo_reply_user_nickname(String to_reply_user_nickname) { this.to_reply_user_nickname = to_reply_user_nickname; }
    public int getTo_uid() { return to_uid; }
    public void setTo_uid(int to_uid) { this.to_uid = to_uid; }
}
