/*
 * Holds the Gson-mapped detail of one sub-group, as returned by the detail endpoint and read by
 * the build and edit screen. Fields with SerializedName take the server's snake_case keys. Fields
 * without it are matched by their own names under Gson's default naming. The class only stores
 * values, except that the name and description getters turn null or empty into an empty string.
 */
package com.tortalia.chatmodule.ui.activity.buildSubGroup.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class SubGroupDetailBean {

    @SerializedName("id")
    private int id;
    @SerializedName("cid")
    private int cid;
    /**
     * Owner of this sub-group, kept apart from the owner of the parent circle below.
     */
    @SerializedName("group_own_uid")
    private int subGroupMasterId;
    @SerializedName("circle_own_uid")
    private int groupMasterId;

    /**
     * Relative image path; callers prefix the base image URL before loading it.
     */
    @SerializedName("group_list_img")
    private String subGroupCover;
    @SerializedName("group_name")
    private String groupName;
    @SerializedName("group_desc")
    private String groupDesc;
    /**
     * Visibility code; the edit screen maps 1, 2 and 3 to friends only, members only and everyone,
     * and also keeps the raw value.
     */
    @SerializedName("group_permission")
    private int viewStatus;
    /**
     * Join mode code; the edit screen treats 1 as open joining and 2 as joining by application.
     */
    @SerializedName("group_join_type")
    private int joinStatus;
    @SerializedName("group_status")
    private int CheckStatus; //不为2 更新时候进行提交 为2 提示审核中
    @SerializedName("join_num")
    private int joinNum;
    @SerializedName("create_at")
    private long createTime;

    /**
     * No annotation, so Gson matches the JSON key delete_time by the field's own name.
     */
    private long delete_time;

    /**
     * For each of the three verify flags, the edit screen treats 1 as on and any other value as
     * off.
     */
    @SerializedName("verify_image")
    private int verify_image; //是否允许上传图片
    @SerializedName("verify_video")
    private int verify_video; //是否允许上传视频
    @SerializedName("verify_reason")
    private int verify_reason;
    /**
     * These four fields also have no annotation and map by their own names; join_require fills the
     * application text on the edit screen.
     */
    private boolean join_status;
    private boolean join_circle_status;
    private int role;
    private String join_require;

    @SerializedName("notice")
    private String notice;

    @SerializedName("tid")
    private String tid;

    @SerializedName("mutetlistall")
    private int banAll;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getSubGroupCover() {
        return subGroupCover;
    }

    public void setSubGroupCover(String subGroupCover) {
        this.subGroupCover = subGroupCover;
    }

    /**
     * Returns "" for null as well as for empty text, so the screen's fields never receive null
     * from here.
     */
    public String getGroupName() {
        return TextUtils.isEmpty(groupName) ? "" : groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Same empty-string rule as getGroupName.
     */
    public String getGroupDesc() {
        return TextUtils.isEmpty(groupDesc) ? "" : groupDesc;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public void setViewStatus(int viewStatus) {
        this.viewStatus = viewStatus;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

    public int getCheckStatus() {
        return CheckStatus;
    }

    /**
     * The field name differs from the parameter only in its first letter's case, so the assignment
     * needs no this.
     */
    public void setCheckStatus(int checkStatus) {
        CheckStatus = checkStatus;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getGroupMasterId() {
        return groupMasterId;
    }

    public void setGroupMasterId(int groupMasterId) {
        this.groupMasterId = groupMasterId;
    }

    public int getSubGroupMasterId() {
        return subGroupMasterId;
    }

    public void setSubGroupMasterId(int subGroupMasterId) {
        this.subGroupMasterId = subGroupMasterId;
    }

    public int getVerify_image() {
        return verify_image;
    }

    public void setVerify_image(int verify_image) {
        this.verify_image = verify_image;
    }

    public int getVerify_video() {
        return verify_video;
    }

    public void setVerify_video(int verify_video) {
        this.verify_video = verify_video;
    }

    public int getVerify_reason() {
        return verify_reason;
    }

    public void setVerify_reason(int verify_reason) {
        this.verify_reason = verify_reason;
    }

    public int getBanAll() {
        return banAll;
    }

    public void setBanAll(int banAll) {
        this.banAll = banAll;
    }

    public long getDelete_time() {
        return delete_time;
    }

    public void setDelete_time(long delete_time) {
        this.delete_time = delete_time;
    }

    public String getJoin_require() {
        return join_require;
    }

    public void setJoin_require(String join_require) {
        this.join_require = join_require;
    }

    public boolean isJoin_circle_status() {
        return join_circle_status;
    }

    public void setJoin_circle_status(boolean join_circle_status) {
        this.join_circle_status = join_circle_status;
    }

    public boolean isJoin_status() {
        return join_status;
    }

    public void setJoin_status(boolean join_status) {
        this.join_status = join_status;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
