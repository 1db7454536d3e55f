/*
 * Serializable holder of one forum post's content, author fields, counters and flags, read and
 * written through plain getters and setters.
 */
package com.if1001.shuixibao.entity;

import java.io.Serializable;
import java.util.List;

public class ForumBean implements Serializable {
    private int cid;
    private boolean collect;
    private int comment_num;
    private String content;
    private long create_at;
    /**
     * The boolean flags collect, essence, is_follow, like and top use is-prefixed getters, which
     * is why is_follow's getter is isIs_follow.
     */
    private boolean essence;
    private String headimg;
    private int id;
    private boolean is_follow;
    /**
     * is_forbidden and is_review are ints, not booleans, so callers compare them with numbers
     * rather than testing them directly.
     */
    private int is_forbidden;
    private int is_review;
    private boolean like;
    private int reward_num;
    private String title;
    private boolean top;
    private int uid;
    private String uname;
    private int urole;
    /**
     * urole is a number and uroleName is text; nothing in this class keeps the two in step.
     */
    private String uroleName;
    private int view_num;
    /**
     * The counters are ints that default to 0, so an unset count reads as zero.
     */
    private int zan_num;
    public int getCid() { return cid; }
    public void setCid(int cid) { this.cid = cid; }
    public boolean isCollect() { return collect; }
    public void setCollect(boolean collect) { this.collect = collect; }
    public int getComment_num() { return comment_num; }
    public void setComment_num(int comment_num) { this.comment_num = comment_num; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public long getCreate_at() { return create_at; }
    public void setCreate_at(long create_at) { this.create_at = create_at; }
    public boolean isEssence() { return essence; }
    public void setEssence(boolean essence) { this.essence = essence; }
    public String getHeadimg() { return headimg; }
    public void setHeadimg(String headimg) { this.headimg = headimg; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public boolean isIs_follow() { return is_follow; }
    public void setIs_follow(boolean is_follow) { this.is_follow = is_follow; }
    public int getIs_forbidden() { return is_forbidden; }
    public void setIs_forbidden(int is_forbidden) { this.is_forbidden = is_forbidden; }
    public boolean isLike() { return like; }
    public void setLike(boolean like) { this.like = like; }
    public int getReward_num() { return reward_num; }
    public void setReward_num(int reward_num) { this.reward_num = reward_num; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public boolean isTop() { return top; }
    public void setTop(boolean top) { this.top = top; }
    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public String getUname() { return uname; }
    public void setUname(String uname) { this.uname = uname; }
    public int getUrole() { return urole; }
    public void setUrole(int urole) { this.urole = urole; }
    public String getUroleName() { return uroleName; }
    public void setUroleName(String uroleName) { this.uroleName = uroleName; }
    public int getView_num() { return view_num; }
    public void setView_num(int view_num) { this.view_num = view_num; }
    public int getZan_num() { return zan_num; }
    public void setZan_num(int zan_num) { this.zan_num = zan_num; }

    public void setIs_review(int is_review) {
        this.is_review = is_review;
    }
}
