package com.if1001.shuixibao.entity;

/** A poster slogan row of the copywriter list, with its checked state. */
public class CopywriterEntity {
    private int id;
    private String content;
    private boolean checked;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
