/*
 * Serializable holder of a type string and two int ids, gid and cid, each 0 when unset.
 */
package com.tortalia.chatmodule.ui.entity;

import java.io.Serializable;

public class TeamExtEntity implements Serializable {
    private String type;
    private int gid;
    private int cid;
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public int getGid() { return gid; }
    public void setGid(int gid) { this.gid = gid; }
    public int getCid() { return cid; }
    public void setCid(int cid) { this.cid = cid; }
}
