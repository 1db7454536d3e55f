/*
 * Serializable holder for a theme's settings and content: title, content, image, price and three
 * numeric fields, each read and set through a getter and setter pair.
 */
package com.if1001.shuixibao.entity;

import java.io.Serializable;
import java.util.List;

public class ThemeDetail implements Serializable {
    /**
     * clock_at is the only long here; nothing in this class converts or validates it.
     */
    private long clock_at;
    private String content;
    private int customs;
    /**
     * is_free is an int and price a String, the same pair ThemeSettingBean carries; price keeps
     * its text exactly as set, with no numeric parsing.
     */
    private int is_free;
    private String master_img;
    private String price;
    private String title;
    public long getClock_at() { return clock_at; }
    public void setClock_at(long clock_at) { this.clock_at = clock_at; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getCustoms() { return customs; }
    public void setCustoms(int customs) { this.customs = customs; }
    public int getIs_free() { return is_free; }
    public void setIs_free(int is_free) { this.is_free = is_free; }
    public String getMaster_img() { return master_img; }
    public void setMaster_img(String master_img) { this.master_img = master_img; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
