/*
 * Serializable holder of an announcement's id, title, content and create_at, with plain getters
 * and setters.
 */
package com.if1001.shuixibao.entity;

import java.io.Serializable;
import java.util.List;

public class ForumAnnouncement implements Serializable {
    private String content;
    /**
     * Kept as a long rather than a formatted string, so the reader chooses any display format.
     */
    private long create_at;
    private int id;
    private String title;
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public long getCreate_at() { return create_at; }
    public void setCreate_at(long create_at) { this.create_at = create_at; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
