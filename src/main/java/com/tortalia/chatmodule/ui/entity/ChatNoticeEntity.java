/*
 * Realm-persisted notice record that also implements Serializable, carrying group, user, text,
 * media and location fields plus a read flag. Apart from the constructor, every method is a plain
 * getter or setter, so no field is checked or derived from another. The constructor gives each new
 * instance a random UUID key, so it can be inserted without the caller picking a key.
 */
package com.tortalia.chatmodule.ui.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.UUID;

public class ChatNoticeEntity extends RealmObject implements Serializable {

    /**
     * Realm primary key: a plain insert of a second notice with the same id fails, while an
     * insert-or-update replaces the stored row.
     */
    @PrimaryKey
    private String id;
    /**
     * False by default, so a new notice reads as unread until setRead(true) is called; its
     * accessors are isRead() and setRead(), not isIsRead().
     */
    private boolean isRead;
    /**
     * Int ids here default to 0 when never set, so a 0 cannot be told apart from a missing value.
     */
    private int cid;
    private int group_id;
    private int group_member_id;
    private String group_name;
    private String headimg;
    private String join_reason;
    private String nickname;
    private String option;
    private String type;
    private String works_image;
    private String works_video;
    private int uid;
    private String title;
    private String content;
    private String location;

    /**
     * A random UUID gives separate instances different keys; for example, two notices built back
     * to back get two distinct ids. setId can still replace the key.
     */
    public ChatNoticeEntity() {
        id = UUID.randomUUID().toString();
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public int getGroup_member_id() {
        return group_member_id;
    }

    public void setGroup_member_id(int group_member_id) {
        this.group_member_id = group_member_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getJoin_reason() {
        return join_reason;
    }

    public void setJoin_reason(String join_reason) {
        this.join_reason = join_reason;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWorks_image() {
        return works_image;
    }

    public void setWorks_image(String works_image) {
        this.works_image = works_image;
    }

    public String getWorks_video() {
        return works_video;
    }

    public void setWorks_video(String works_video) {
        this.works_video = works_video;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
