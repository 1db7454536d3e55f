/*
 * Holds one comment's data with its counters and can move between Android components through a
 * Parcel. A Parcel stores values by position only, so the Parcel constructor and writeToParcel
 * must keep the same field order. getImage_file_url is the only getter that rewrites its value:
 * null, empty or "0" all come back as "". Callers therefore need only an empty check to tell
 * whether an image URL is present.
 */
package com.if1001.shuixibao.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ForumCommentBean implements Parcelable {
    private int id;
    private int tid;
    private int uid;
    private String content;
    private String image_file_url;
    private int zan_num;
    private int reply_num;
    private long create_at;
    private String headimg;
    private String releasePerson;
    private String reply_nickname;
    private boolean like;
    private int urole;

    /**
     * This is the only declared constructor. It reads id, tid, uid, content, image_file_url,
     * zan_num, reply_num, create_at, headimg, releasePerson, reply_nickname, like and urole, in
     * that order, which must match writeToParcel.
     */
    protected ForumCommentBean(Parcel in) {
        id = in.readInt();
        tid = in.readInt();
        uid = in.readInt();
        content = in.readString();
        image_file_url = in.readString();
        zan_num = in.readInt();
        reply_num = in.readInt();
        create_at = in.readLong();
        headimg = in.readString();
        releasePerson = in.readString();
        reply_nickname = in.readString();
        // like was written as a single byte, 1 or 0; any non-zero byte reads back as true.
        like = in.readByte() != 0;
        urole = in.readInt();
    }

    /**
     * Android locates this public static field by the exact name CREATOR when rebuilding a
     * ForumCommentBean from a Parcel.
     */
    public static final Creator<ForumCommentBean> CREATOR = new Creator<ForumCommentBean>() {
        @Override
        public ForumCommentBean createFromParcel(Parcel in) {
            return new ForumCommentBean(in);
        }

        @Override
        public ForumCommentBean[] newArray(int size) {
            return new ForumCommentBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This stores the raw image_file_url field, not the value getImage_file_url returns, so a
     * stored "0" survives a round trip through a Parcel unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(tid);
        dest.writeInt(uid);
        dest.writeString(content);
        dest.writeString(image_file_url);
        dest.writeInt(zan_num);
        dest.writeInt(reply_num);
        dest.writeLong(create_at);
        dest.writeString(headimg);
        dest.writeString(releasePerson);
        dest.writeString(reply_nickname);
        dest.writeByte((byte) (like ? 1 : 0));
        dest.writeInt(urole);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * For example, null gives "", "" gives "", and "0" gives "", while any other string such as
     * "a.jpg" is returned as stored. The "0" test calls equals on the literal, so it cannot throw
     * even if reached with null.
     */
    public String getImage_file_url() {
        if(TextUtils.isEmpty(image_file_url)){
            return "";
        }
        if("0".equals(image_file_url)){
            return "";
        }
        return image_file_url;
    }

    public void setImage_file_url(String image_file_url) {
        this.image_file_url = image_file_url;
    }

    public int getZan_num() {
        return zan_num;
    }

    public void setZan_num(int zan_num) {
        this.zan_num = zan_num;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public long getCreate_at() {
        return create_at;
    }

    public void setCreate_at(long create_at) {
        this.create_at = create_at;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getReleasePerson() {
        return releasePerson;
    }

    public void setReleasePerson(String releasePerson) {
        this.releasePerson = releasePerson;
    }

    public String getReply_nickname() {
        return reply_nickname;
    }

    public void setReply_nickname(String reply_nickname) {
        this.reply_nickname = reply_nickname;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getUrole() {
        return urole;
    }

    public void setUrole(int urole) {
        this.urole = urole;
    }
}
