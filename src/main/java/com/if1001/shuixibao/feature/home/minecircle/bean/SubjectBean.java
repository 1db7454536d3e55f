/*
 * Serializable holder for one subject entry with plain getters and setters: its id and cid, a
 * circle name, a title, master_img, and separate date and time strings.
 */
package com.if1001.shuixibao.feature.home.minecircle.bean;

import java.io.Serializable;
import java.util.List;

public class SubjectBean implements Serializable {
    private int cid;
    private String circle_name;
    /**
     * date and time are stored as two independent strings and are never parsed here.
     */
    private String date;
    private int id;
    private String master_img;
    private String time;
    private String title;
    public int getCid() { return cid; }
    public void setCid(int cid) { this.cid = cid; }
    public String getCircle_name() { return circle_name; }
    public void setCircle_name(String circle_name) { this.circle_name = circle_name; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getMaster_img() { return master_img; }
    public void setMaster_img(String master_img) { this.master_img = master_img; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
