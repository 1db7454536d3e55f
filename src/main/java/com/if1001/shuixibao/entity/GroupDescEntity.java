/*
 * Serializable summary of a circle: its cover, description and name, three int counts (clock_num,
 * partake_num, pv_num) and a list of member entries.
 */
package com.if1001.shuixibao.entity;

import java.io.Serializable;
import java.util.List;

public class GroupDescEntity implements Serializable {
    private String circle_cover;
    private String circle_desc;
    private String circle_name;
    private int clock_num;
    /**
     * Stored by reference; setMembers keeps the caller's list, so later changes to that list show
     * up here.
     */
    private List<MembersBean> members;
    private int partake_num;
    private int pv_num;
    public String getCircle_cover() { return circle_cover; }
    public void setCircle_cover(String circle_cover) { this.circle_cover = circle_cover; }
    public String getCircle_desc() { return circle_desc; }
    public void setCircle_desc(String circle_desc) { this.circle_desc = circle_desc; }
    public String getCircle_name() { return circle_name; }
    public void setCircle_name(String circle_name) { this.circle_name = circle_name; }
    public int getClock_num() { return clock_num; }
    public void setClock_num(int clock_num) { this.clock_num = clock_num; }
    public List<MembersBean> getMembers() { return members; }
    public void setMembers(List<MembersBean> members) { this.members = members; }
    public int getPartake_num() { return partake_num; }
    public void setPartake_num(int partake_num) { this.partake_num = partake_num; }
    public int getPv_num() { return pv_num; }
    public void setPv_num(int pv_num) { this.pv_num = pv_num; }

    /**
     * Static nested, so an entry serializes without an outer instance; it holds a member's
     * headimg, nickname and uid.
     */
    public static class MembersBean implements Serializable {
        private String headimg;
        private String nickname;
        private int uid;
        public String getHeadimg() { return headimg; }
        public void setHeadimg(String headimg) { this.headimg = headimg; }
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        public int getUid() { return uid; }
        public void setUid(int uid) { this.uid = uid; }
    }
}
