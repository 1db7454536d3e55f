/*
 * Serializable holder for one comment: its text, an optional image URL, author fields, the int
 * counters count_reply and zan_num, a like flag and a reply_nickname. setLike and setZan_num are
 * independent, so changing one never updates the other.
 */
package com.if1001.shuixibao.entity.comment;

import java.io.Serializable;
import java.util.List;

public class CommonCommentEntity implements Serializable {
    private String content;
    private int count_reply;
    /**
     * create_at is a long, as in the other comment and theme holders, and is stored without any
     * conversion.
     */
    private long create_at;
    private int id;
    /**
     * img_url and reply_nickname are references that stay null when unset, so check them before
     * use.
     */
    private String img_url;
    private boolean like;
    private String reply_nickname;
    private String uheadimg;
    private int uid;
    private String uname;
    private int urole;
    private int zan_num;
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getCount_reply() { return count_reply; }
    public void setCount_reply(int count_reply) { this.count_reply = count_reply; }
    public long getCreate_at() { return create_at; }
    public void setCreate_at(long create_at) { this.create_at = create_at; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getImg_url() { return img_url; }
    public void setImg_url(String img_url) { this.img_url = img_url; }
    public boolean isLike() { return like; }
    public void setLike(boolean like) { this.like = like; }
    public String getReply_nickname() { return reply_nickname; }
    public void setReply_nickname(String reply_nickname) { this.reply_nickname = reply_nickname; }
    public String getUheadimg() { return uheadimg; }
    public void setUheadimg(String uheadimg) { this.uheadimg = uheadimg; }
    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public String getUname() { return uname; }
    public void setUname(String uname) { this.uname = uname; }
    public int getUrole() { return urole; }
    public void setUrole(int urole) { this.urole = urole; }
    public int getZan_num() { return zan_num; }
    public void setZan_num(int zan_num) { this.zan_num = zan_num; }
}
