/*
 * Realm-persisted chat message row holding sender and receiver ids, text, a long timestamp, an int
 * read flag, sender display data and an isRight flag. The primary key is uuid, filled with a
 * random UUID by the constructor, not the int id, so several rows may share one id value.
 */
package com.tortalia.chatmodule.ui.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class MessageChatChildEntity extends RealmObject {

    private int id;
    private int fuid;
    private int tuid;
    private int cid;
    private String content;
    private long create_at;
    /**
     * An int rather than a boolean; any value is stored, and nothing here limits it to 0 or 1.
     */
    private int is_read;
    private String uname;
    private int uid;
    private String uheadimg;
    /**
     * Set only through setRight; nothing here derives it from fuid, tuid or uid.
     */
    private boolean isRight;
    @PrimaryKey
    private String uuid;

    /**
     * Two messages built in turn get different keys, so inserting both adds two rows instead of
     * one replacing the other.
     */
    public MessageChatChildEntity() {
        uuid = UUID.randomUUID().toString();
    }

    public boolean isRight() {
        return isRight;
    }

    public void setRight(boolean right) {
        isRight = right;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFuid() {
        return fuid;
    }

    public void setFuid(int fuid) {
        this.fuid = fuid;
    }

    public int getTuid() {
        return tuid;
    }

    public void setTuid(int tuid) {
        this.tuid = tuid;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreate_at() {
        return create_at;
    }

    public void setCreate_at(long create_at) {
        this.create_at = create_at;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUheadimg() {
        return uheadimg;
    }

    public void setUheadimg(String uheadimg) {
        this.uheadimg = uheadimg;
    }
}
