/*
 * Carries one group notice between Android components as a Parcelable. writeToParcel flattens the
 * five fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order; the two public constructors build instances directly.
 */
package com.if1001.shuixibao.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A group notice: id, title, rich-text content (JSON list), createTime in seconds, author uid. */
public class NoticeBean implements Parcelable {
    private String id;
    private String title;
    private String content;
    private long createTime;
    private int uid;

    public NoticeBean() {
    }

    public NoticeBean(String id, String title, String content, long createTime, int uid) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.createTime = createTime;
        this.uid = uid;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }

    /**
     * Reads must mirror writeToParcel exactly: three strings, then a long, then an int. Changing
     * the order or adding a field on one side only shifts every later read and yields wrong values
     * or an exception.
     */
    protected NoticeBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        content = in.readString();
        createTime = in.readLong();
        uid = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeLong(createTime);
        dest.writeInt(uid);
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() { return 0; }

    /**
     * Android looks up this static field by name to rebuild NoticeBean objects and arrays from a
     * Parcel, so removing or renaming it breaks unparcelling.
     */
    public static final Creator<NoticeBean> CREATOR = new Creator<NoticeBean>() {
        @Override
        public NoticeBean createFromParcel(Parcel source) { return new NoticeBean(source); }

        @Override
        public NoticeBean[] newArray(int size) { return new NoticeBean[size]; }
    };
}
