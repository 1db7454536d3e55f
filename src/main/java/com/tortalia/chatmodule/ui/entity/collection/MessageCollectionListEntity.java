/*
 * Serializable list row with id, title, content and a long create_at, plus a checked flag that
 * defaults to false.
 */
package com.tortalia.chatmodule.ui.entity.collection;

import java.io.Serializable;

public class MessageCollectionListEntity implements Serializable {
    private int id;
    private String title;
    private String content;
    private long create_at;
    /**
     * Changed only through setChecked; false until then.
     */
    private boolean checked;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public long getCreate_at() { return create_at; }
    public void setCreate_at(long create_at) { this.create_at = create_at; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
