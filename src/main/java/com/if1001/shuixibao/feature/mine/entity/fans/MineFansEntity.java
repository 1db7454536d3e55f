/*
 * Serializable record of one fan: circle name, avatar, nickname, self description, a status flag,
 * a create_at time and two int ids, each with a getter and setter.
 */
package com.if1001.shuixibao.feature.mine.entity.fans;

import java.io.Serializable;
import java.util.List;

public class MineFansEntity implements Serializable {
    private String circle_name;
    private long create_at;
    private String headimg;
    private String nickname;
    private String self_desc;
    /**
     * status is a plain boolean that starts false, and isStatus is its getter.
     */
    private boolean status;
    /**
     * id and uid are separate fields that both start at 0, and nothing here links one to the
     * other.
     */
    private int id;
    private int uid;
    public String getCircle_name() { return circle_name; }
    public void setCircle_name(String circle_name) { this.circle_name = circle_name; }
    public long getCreate_at() { return create_at; }
    public void setCreate_at(long create_at) { this.create_at = create_at; }
    public String getHeadimg() { return headimg; }
    public void setHeadimg(String headimg) { this.headimg = headimg; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getSelf_desc() { return self_desc; }
    public void setSelf_desc(String self_desc) { this.self_desc = self_desc; }
    public boolean isStatus() { return status; }
    public void setStatus(boolean status) { this.status = status; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
}
