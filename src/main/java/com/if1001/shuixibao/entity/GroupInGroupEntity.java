/*
 * Describes one small group inside a circle: its ids, IM team id, name, image, notice, entry
 * permission, join type, owner ids, member count, the user's role and join flags. A RecentContact
 * holding the latest chat record can be attached through its setter. The class is neither
 * Serializable nor Parcelable, so it is used in memory and for JSON mapping only. getNotice is the
 * only accessor that changes what it returns, giving "" in place of a null or empty notice.
 */
package com.if1001.shuixibao.entity;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.model.RecentContact;

public class GroupInGroupEntity {
    /**
     * id identifies this small group, cid its enclosing circle, and tid the chat team as a String.
     */
    private int id;              //小圈id
    private int cid;             //装书圈id
    private String tid;
    private String group_name;
    private String group_list_img;
    private String notice;
    /**
     * Both permission and join type are integer codes; the existing comments list 0 and 1 for
     * permission, and 0 to 2 for join type.
     */
    private int group_permission;  // 0=不允许任何人进群 1=允许任何人进群
    private int group_join_type;   //  0=自由加入 1=需要审核  2=需要管理员邀请
    private int group_own_uid;
    private int circle_own_uid;
    private boolean join_status;//是否在小小圈内
    private boolean join_circle_status;//是否在群内 &&小小圈内返回true； 仅在群内，返回false

    private int join_num;//小小圈人数
    private int role;//角色 （0=群主,1=管理员,2=普通成员）

    /**
     * recentContact has package visibility, so code in the same package can set it without going
     * through setRecentContact.
     */
    RecentContact recentContact;//群聊最新记录

    public RecentContact getRecentContact() {
        return recentContact;
    }

    public void setRecentContact(RecentContact recentContact) {
        this.recentContact = recentContact;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public boolean isJoin_circle_status() {
        return join_circle_status;
    }

    public void setJoin_circle_status(boolean join_circle_status) {
        this.join_circle_status = join_circle_status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGroup_list_img() {
        return group_list_img;
    }

    public void setGroup_list_img(String group_list_img) {
        this.group_list_img = group_list_img;
    }

    public int getJoin_num() {
        return join_num;
    }

    public void setJoin_num(int join_num) {
        this.join_num = join_num;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public int getGroup_permission() {
        return group_permission;
    }

    public void setGroup_permission(int group_permission) {
        this.group_permission = group_permission;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public int getGroup_join_type() {
        return group_join_type;
    }

    public void setGroup_join_type(int group_join_type) {
        this.group_join_type = group_join_type;
    }

    public int getGroup_own_uid() {
        return group_own_uid;
    }

    public void setGroup_own_uid(int group_own_uid) {
        this.group_own_uid = group_own_uid;
    }

    public int getCircle_own_uid() {
        return circle_own_uid;
    }

    public void setCircle_own_uid(int circle_own_uid) {
        this.circle_own_uid = circle_own_uid;
    }

    public boolean isJoin_status() {
        return join_status;
    }

    public void setJoin_status(boolean join_status) {
        this.join_status = join_status;
    }

    public String getNotice() {
        // A null or empty notice becomes "", so callers can display it without a null check. The
        // stored field is left unchanged.
        return TextUtils.isEmpty(notice)?"":notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
