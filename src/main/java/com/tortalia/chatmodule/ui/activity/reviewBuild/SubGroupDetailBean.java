/*
 * Gson model of the sub-group detail response, mapping the server's snake_case keys onto Java
 * fields through @SerializedName. Several Java names differ from their keys, so a change to the
 * wire format must follow the annotation value, not the field name. Most getters return the field
 * as stored. Only the name and description getters replace a null or empty value with an empty
 * string, so the screen can show and join them without null checks. Numeric keys absent from the
 * JSON leave their fields at 0.
 */
package com.tortalia.chatmodule.ui.activity.reviewBuild;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class SubGroupDetailBean {

    @SerializedName("cid")
    private int cid;
    /**
     * Holds the cover path relative to the base image URL; the activity adds the prefix before
     * loading.
     */
    @SerializedName("group_list_img")
    private String subGroupCover;
    @SerializedName("group_name")
    private String groupName;
    @SerializedName("group_desc")
    private String groupDesc;
    /**
     * Filled from group_status. The field starts with a capital letter, and its getter and setter
     * are named CheckStatus.
     */
    @SerializedName("group_status")
    private int CheckStatus;
    // 查看权限
    @SerializedName("group_permission")
    private int viewStatus;
    // 加入权限
    @SerializedName("group_join_type")
    private int joinStatus;
    @SerializedName("join_num")
    private int joinNum;
    /**
     * Read as a long with no unit conversion here; the value stays as the server sent it.
     */
    @SerializedName("create_at")
    private long createTime;
    @SerializedName("tid")
    private String tid;
    @SerializedName("id")
    private int id;
    @SerializedName("notice")
    private String notice;
    /**
     * circle_own_uid maps to groupMasterId and group_own_uid maps to subGroupMasterId, so the Java
     * names do not mirror the keys; go by the key when changing either.
     */
    @SerializedName("circle_own_uid")
    private int groupMasterId;
    @SerializedName("group_own_uid")
    private int subGroupMasterId;
    /**
     * The three verify_ fields keep their snake_case names in Java and are plain ints that this
     * class does not interpret.
     */
    @SerializedName("verify_image")
    private int verify_image;
    @SerializedName("verify_video")
    private int verify_video;
    @SerializedName("verify_reason")
    private int verify_reason;
    @SerializedName("nickname")
    private String nickname;
    /**
     * headimg is a relative avatar path; the activity prefixes it and draws it circle-cropped.
     */
    @SerializedName("headimg")
    private String avatar;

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
     * Returns "" for both null and empty, so the activity's applyTip text never shows "null" for
     * the group; the stored field is left unchanged.
     */
    public String getGroupName() {
        return TextUtils.isEmpty(groupName) ? "" : groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Same empty-string fallback as getGroupName, so the description field is never set to null.
     */
    public String getGroupDesc() {
        return TextUtils.isEmpty(groupDesc) ? "" : groupDesc;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    /**
     * Returns the raw permission code; the activity maps 1 and 2 to restricted labels and every
     * other value to the public label.
     */
    public int getViewStatus() {
        return viewStatus;
    }

    public void setViewStatus(int viewStatus) {
        this.viewStatus = viewStatus;
    }

    /**
     * Returns the raw join code; the activity treats only 1 as open joining.
     */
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
     * Assigns the capitalised field directly, since the parameter name differs from it only in
     * case.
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

    /**
     * Unlike getGroupName, returns the raw value, which Gson leaves null when the key is absent.
     */
    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Relative path, used only after the activity prefixes the base image URL.
     */
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
