package com.if1001.shuixibao.entity;

/** One tile of the admin console's menu grid: its position id, title, icon and badge count. */
public class CommonMenu {
    private int id;
    private String name;
    private int resId;
    private int num;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getResId() { return resId; }
    public void setResId(int resId) { this.resId = resId; }
    public int getNum() { return num; }
    public void setNum(int num) { this.num = num; }
}
