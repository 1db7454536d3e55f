/*
 * Plain data holder for one group's details, such as membership flags, role, owner ids, member
 * count, name, description, image and notice. It does not extend RealmObject, so Realm does not
 * store it, and each accessor only reads or writes one field without checks.
 */
package com.tortalia.chatmodule.ui.entity;

public class CircleInCircleDetailEntity {

    /**
     * Separate from join_status; setting one boolean never changes the other, so callers must read
     * the one they mean.
     */
    private boolean join_circle_status;
    /**
     * Any int is accepted; nothing here limits role, group_permission or group_join_type to a
     * range.
     */
    private int role;
    /**
     * cid and tid are Strings while id is an int, so matching them against int ids needs parsing;
     * for example, "12" must become 12.
     */
    private String cid;
    private String group_list_img;
    private String group_name;
    private String group_desc;
    private int group_permission;
    private int group_join_type;
    private int id;
    private String tid;
    /**
     * circle_own_uid and group_own_uid are independent ints; nothing here compares them.
     */
    private int circle_own_uid;
    /**
     * Stored as given; it is not kept in step with any member list.
     */
    private int join_num;
    private int group_own_uid;
    /**
     * May be null when never set, as may every String field here.
     */
    private String notice;
    private boolean join_status;

    public boolean isJoin_circle_status() {
        return join_circle_status;
    }

    public void setJoin_circle_status(boolean join_circle_status) {
        this.join_circle_status = join_circle_status;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public boolean isJoin_status() {
        return join_status;
    }

    public void setJoin_status(boolean join_status) {
        this.join_status = join_status;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getGroup_list_img() {
        return group_list_img;
    }

    public void setGroup_list_img(String group_list_img) {
        this.group_list_img = group_list_img;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_desc() {
        return group_desc;
    }

    public void setGroup_desc(String group_desc) {
        this.group_desc = group_desc;
    }

    public int getGroup_permission() {
        return group_permission;
    }

    public void setGroup_permission(int group_permission) {
        this.group_permission = group_permission;
    }

    public int getGroup_join_type() {
        return group_join_type;
    }

    public void setGroup_join_type(int group_join_type) {
        this.group_join_type = group_join_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public int getCircle_own_uid() {
        return circle_own_uid;
    }

    public void setCircle_own_uid(int circle_own_uid) {
        this.circle_own_uid = circle_own_uid;
    }

    public int getJoin_num() {
        return join_num;
    }

    public void setJoin_num(int join_num) {
        this.join_num = join_num;
    }

    public int getGroup_own_uid() {
        return group_own_uid;
    }

    public void setGroup_own_uid(int group_own_uid) {
        this.group_own_uid = group_own_uid;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
