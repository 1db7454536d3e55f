/*
 * Holds one answer with its question, author, counters, flags and three separate media url strings
 * (audio, image, video). Extending BaseMediaEntity adds playback state to the same object and
 * makes it Serializable through the superclass.
 */
package com.if1001.shuixibao.entity;

import java.io.Serializable;
import java.util.List;

public class GroupAnswerEntity extends com.if1001.shuixibao.entity.BaseMediaEntity {
    /**
     * actual_at is a long time value; this class does not fix its unit.
     */
    private long actual_at;
    private int aid;
    /**
     * Each of the three url strings may be null on its own, since nothing here gives them a
     * default.
     */
    private String audio_file_url;
    private String content;
    private int count_comment;
    private int count_like;
    private String headimg;
    private int id;
    private String image_file_url;
    /**
     * is_collection, like and top are booleans, while is_forbidden is an int that callers compare
     * numerically.
     */
    private boolean is_collection;
    private int is_forbidden;
    private boolean like;
    private String nickname;
    private String question;
    private boolean top;
    private int uid;
    private String video_file_url;
    public long getActual_at() { return actual_at; }
    public void setActual_at(long actual_at) { this.actual_at = actual_at; }
    public int getAid() { return aid; }
    public void setAid(int aid) { this.aid = aid; }
    public String getAudio_file_url() { return audio_file_url; }
    public void setAudio_file_url(String audio_file_url) { this.audio_file_url = audio_file_url; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getCount_comment() { return count_comment; }
    public void setCount_comment(int count_comment) { this.count_comment = count_comment; }
    public int getCount_like() { return count_like; }
    public void setCount_like(int count_like) { this.count_like = count_like; }
    public String getHeadimg() { return headimg; }
    public void setHeadimg(String headimg) { this.headimg = headimg; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getImage_file_url() { return image_file_url; }
    public void setImage_file_url(String image_file_url) { this.image_file_url = image_file_url; }
    public boolean isIs_collection() { return is_collection; }
    public void setIs_collection(boolean is_collection) { this.is_collection = is_collection; }
    public int getIs_forbidden() { return is_forbidden; }
    public void setIs_forbidden(int is_forbidden) { this.is_forbidden = is_forbidden; }
    public boolean isLike() { return like; }
    public void setLike(boolean like) { this.like = like; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getQuestion() { return question; }
    public void setQuestion(String question) { this.question = question; }
    public boolean isTop() { return top; }
    public void setTop(boolean top) { this.top = top; }
    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public String getVideo_file_url() { return video_file_url; }
    public void setVideo_file_url(String video_file_url) { this.video_file_url = video_file_url; }
}
