/*
 * Serializable holder for one notice, with its circle name, title, content and date as strings,
 * and plain getters and setters.
 */
package com.if1001.shuixibao.feature.home.minecircle.bean;

import java.io.Serializable;
import java.util.List;

public class NoticeBean implements Serializable {
    private String circle_name;
    private String content;
    private String date;
    private String title;
    public String getCircle_name() { return circle_name; }
    public void setCircle_name(String circle_name) { this.circle_name = circle_name; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
