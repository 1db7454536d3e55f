/*
 * Parcelable comment record holding its id, a parent_id, the form_uid and to_uid user ids, the two
 * person names, the text, a head image, a liked flag and a creation time. Gson fills the first
 * seven fields from the keys in their SerializedName tags and the last three from keys that match
 * the field names. writeToParcel and the protected Parcel constructor mirror each other field by
 * field, and CREATOR returns parcelled comments to Android.
 */
package com.if1001.shuixibao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaseCommentEntity implements Parcelable {

    @SerializedName("id")
    private int id;
    @SerializedName("parent_id")
    private int parent_id;
    @SerializedName("form_uid")
    private int form_uid;
    @SerializedName("to_uid")
    private int to_uid;
    @SerializedName("repliedPerson")
    private String repliedPerson;
    @SerializedName("replyPerson")
    private String replyPerson;
    @SerializedName("content")
    private String content;

    /**
     * These three fields carry no SerializedName, so Gson reads them from JSON keys spelled
     * exactly headimg, is_like and create_at.
     */
    private String headimg;
    private boolean is_like;
    /**
     * Stored as a long and parcelled with writeLong. No conversion happens here, so the unit is
     * whatever the server sends.
     */
    private long create_at;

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

    public boolean isIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public BaseCommentEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getForm_uid() {
        return form_uid;
    }

    public void setForm_uid(int form_uid) {
        this.form_uid = form_uid;
    }

    public int getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(int to_uid) {
        this.to_uid = to_uid;
    }

    public String getRepliedPerson() {
        return repliedPerson;
    }

    public void setRepliedPerson(String repliedPerson) {
        this.repliedPerson = repliedPerson;
    }

    public String getReplyPerson() {
        return replyPerson;
    }

    public void setReplyPerson(String replyPerson) {
        this.replyPerson = replyPerson;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.parent_id);
        dest.writeInt(this.form_uid);
        dest.writeInt(this.to_uid);
        dest.writeString(this.repliedPerson);
        dest.writeString(this.replyPerson);
        dest.writeString(this.content);
        dest.writeString(this.headimg);
        // The like flag travels as a single byte, 1 for true and 0 for false. The constructor
        // treats any nonzero byte as true.
        dest.writeByte(this.is_like ? (byte) 1 : (byte) 0);
        dest.writeLong(this.create_at);
    }

    /**
     * Must read the ten values in writeToParcel's order: four ints, four strings, one byte, then
     * one long. A new field has to be added at the same position on both sides.
     */
    protected BaseCommentEntity(Parcel in) {
        this.id = in.readInt();
        this.parent_id = in.readInt();
        this.form_uid = in.readInt();
        this.to_uid = in.readInt();
        this.repliedPerson = in.readString();
        this.replyPerson = in.readString();
        this.content = in.readString();
        this.headimg = in.readString();
        this.is_like = in.readByte() != 0;
        this.create_at = in.readLong();
    }

    public static final Parcelable.Creator<BaseCommentEntity> CREATOR = new Parcelable.Creator<BaseCommentEntity>() {
        @Override
        public BaseCommentEntity createFromParcel(Parcel source) {
            return new BaseCommentEntity(source);
        }

        @Override
        public BaseCommentEntity[] newArray(int size) {
            return new BaseCommentEntity[size];
        }
    };
}
