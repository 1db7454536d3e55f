/*
 * Minimal Serializable pair of an int id and a title string; id defaults to 0 and title to null
 * when unset.
 */
package com.if1001.shuixibao.entity;

import java.io.Serializable;
import java.util.List;

public class ThemeDetailBean implements Serializable {
    private int id;
    private String title;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
