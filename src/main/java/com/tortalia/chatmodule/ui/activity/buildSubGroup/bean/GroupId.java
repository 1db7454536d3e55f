package com.tortalia.chatmodule.ui.activity.buildSubGroup.bean;

import java.io.Serializable;

/** Result of creating a sub-group: its id and the IM team id. */
public class GroupId implements Serializable {
    private int id;
    private String group_id;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getGroupId() { return group_id; }
    public void setGroupId(String group_id) { this.group_id = group_id; }
}
