/*
 * Serializable holder of a detail record: id, cid and uid, title, content, nickname and headimg,
 * and create_at as a long, each with a getter and setter. The further fields hold extra names,
 * counts, a like flag and three media urls.
 */
package com.tortalia.chatmodule.ui.entity;

import java.io.Serializable;

public class CircleInfoDetailEntity implements Serializable {
    private int id;
    private int cid;
    private int uid;
    private String title;
    private String content;
    private String nickname;
    private String headimg;
    private long create_at;
    private String uname; // the author's name and picture as the comment page (RecordEntity) reads them
    private String uheadimg;
    private String question; // an answer (问答) as its comment page (GroupAnswerEntity) reads it
    /**
     * A second timestamp, kept as a long like create_at.
     */
    private long actual_at;
    /**
     * aid, count_like and count_comment are ints that stay 0 when absent.
     */
    private int aid, count_like, count_comment;
    /**
     * Defaults to false.
     */
    private boolean like;
    /**
     * One url per media kind, each null when absent.
     */
    private String audio_file_url, image_file_url, video_file_url;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getCid() { return cid; }
    public void setCid(int cid) { this.cid = cid; }
    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getHeadimg() { return headimg; }
    public void setHeadimg(String headimg) { this.headimg = headimg; }
    public long getCreate_at() { return create_at; }
    public void setCreate_at(long create_at) { this.create_at = create_at; }
}
