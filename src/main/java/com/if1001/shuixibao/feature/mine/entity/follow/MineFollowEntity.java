/*
 * Serializable record of one followed user: avatar, nickname, self description and two int ids,
 * each with a getter and setter.
 */
package com.if1001.shuixibao.feature.mine.entity.follow;

import java.io.Serializable;
import java.util.List;

public class MineFollowEntity implements Serializable {
    private String headimg;
    private String nickname;
    private String self_desc;
    /**
     * id and uid are separate values, both 0 until set.
     */
    private int id;
    private int uid;
    public String getHeadimg() { return headimg; }
    public void setHeadimg(String headimg) { this.headimg = headimg; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getSelf_desc() { return self_desc; }
    public void setSelf_desc(String self_desc) { this.self_desc = self_desc; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
}
