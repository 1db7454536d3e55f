/*
 * Holds quote data as private fields, each with a plain getter and setter and no other logic.
 * Being Serializable, an instance can travel in a Bundle or an Intent extra. One shape serves both
 * a stored quote and each message parsed from its content, so which fields are set depends on
 * which of the two an instance is.
 */
package com.tortalia.chatmodule.ui.activity.classicChat;

import java.io.Serializable;

/**
 * A classic quote of a sub-group (title, content = JSON list of its messages, creation time), or,
 * parsed from that content, one quoted message (type, content, nickname, cover = avatar).
 */
public class ClassicChatBean implements Serializable {
    private int id;
    private String title;
    private String content;
    private String type;
    private String cover;
    private String nickname;
    private String create_at;
    /**
     * Its accessors are getFormatTime and setFormatTime, without the underscore that the field and
     * getCreate_at keep.
     */
    private String format_time;
    /**
     * Stays 0 until set, the default for a long.
     */
    private long audioDuration;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getCreate_at() { return create_at; }
    public void setCreate_at(String create_at) { this.create_at = create_at; }
    public String getFormatTime() { return format_time; }
    public void setFormatTime(String format_time) { this.format_time = format_time; }
    public long getAudioDuration() { return audioDuration; }
    public void setAudioDuration(long audioDuration) { this.audioDuration = audioDuration; }
}
