package com.tortalia.chatmodule.ui.activity.home.singleMore.commonGroup;

import java.io.Serializable;

public class GroupBean implements Serializable {
    private int id;
    private String name;
    private String groupCover;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getGroupCover() { return groupCover; }
    public void setGroupCover(String groupCover) { this.groupCover = groupCover; }
}
