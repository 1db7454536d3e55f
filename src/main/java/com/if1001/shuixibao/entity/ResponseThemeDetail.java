/*
 * Serializable holder for one theme: text fields, author fields, counters and flags, plus one
 * ThemeShopDetail in now and a list of them in other. Fields start at 0, false or null and change
 * only through the setters; getters hand back the stored references, so editing the returned list
 * edits this object.
 */
package com.if1001.shuixibao.entity;

import java.io.Serializable;
import java.util.List;

public class ResponseThemeDetail implements Serializable {
    private boolean collect;
    private String content;
    /**
     * create_at is a long while the id and counters are ints; nothing here converts or checks it.
     */
    private long create_at;
    private int id;
    /**
     * is_forbidden is held as an int, unlike collect and join, so any int value can be stored, not
     * only two states.
     */
    private int is_forbidden;
    private boolean join;
    private String master_img;
    /**
     * now and other share the ThemeShopDetail type; other is null when never set, so check it
     * before iterating.
     */
    private ThemeShopDetail now;
    private List<ThemeShopDetail> other;
    private int read_num;
    private String title;
    private String uheadimg;
    private int uid;
    private String uname;
    private int urole;
    public boolean isCollect() { return collect; }
    public void setCollect(boolean collect) { this.collect = collect; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public long getCreate_at() { return create_at; }
    public void setCreate_at(long create_at) { this.create_at = create_at; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getIs_forbidden() { return is_forbidden; }
    public void setIs_forbidden(int is_forbidden) { this.is_forbidden = is_forbidden; }
    public boolean isJoin() { return join; }
    public void setJoin(boolean join) { this.join = join; }
    public String getMaster_img() { return master_img; }
    public void setMaster_img(String master_img) { this.master_img = master_img; }
    public ThemeShopDetail getNow() { return now; }
    public void setNow(ThemeShopDetail now) { this.now = now; }
    public List<ThemeShopDetail> getOther() { return other; }
    public void setOther(List<ThemeShopDetail> other) { this.other = other; }
    public int getRead_num() { return read_num; }
    public void setRead_num(int read_num) { this.read_num = read_num; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getUheadimg() { return uheadimg; }
    public void setUheadimg(String uheadimg) { this.uheadimg = uheadimg; }
    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public String getUname() { return uname; }
    public void setUname(String uname) { this.uname = uname; }
    public int getUrole() { return urole; }
    public void setUrole(int urole) { this.urole = urole; }

    /**
     * Static nested, so it is built without an outer instance; it must stay Serializable because
     * now and other hold it and serializing the outer object serializes them too. price is kept as
     * a String, so no float rounding happens here.
     */
    public static class ThemeShopDetail implements Serializable {
        private int id;
        private String price;
        private String title;
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
    }
}
