/*
 * Holds one top-level comment as Gson fills it from JSON, including its nested reply list, and
 * lets it move between Android components through a Parcel. Gson maps each field by its
 * @SerializedName key, or by the field name itself where there is no annotation, as with urole,
 * like, zan_num and create_at. A Parcel carries no field names, so writeToParcel and the Parcel
 * constructor must handle the same fields in the same order. CREATOR is the entry point Android
 * uses to rebuild an instance. Equality and hashing depend on id alone.
 */
package com.if1001.shuixibao.entity;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * 最外层的评论
 * */

public class CommentEntity implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("uid")
    private int uid;
    private int urole;
    @SerializedName("content")
    private String content;
    @SerializedName("releasePerson")
    private String releasePerson;
    @SerializedName("reply_comment")
    private List<BaseCommentEntity> reply_comment;
    @SerializedName("headimg")
    private String headimg;

    public int getuRole() {
        return urole;
    }

    public void setuRole(int uRole) {
        this.urole = uRole;
    }

    public int getZan_num() {
        return zan_num;
    }

    private boolean like;

    public void setZan_num(int zan_num) {
        this.zan_num = zan_num;
    }

    private int zan_num;

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getReleasePerson() {
        return releasePerson;
    }

    public void setReleasePerson(String releasePerson) {
        this.releasePerson = releasePerson;
    }

    public List<BaseCommentEntity> getReply_comment() {
        return reply_comment;
    }

    public void setReply_comment(List<BaseCommentEntity> reply_comment) {
        this.reply_comment = reply_comment;
    }

    /**
     * Two instances with the same id are equal even if their content, like or zan_num differ. Two
     * instances that never received an id are both 0, so they are also equal to each other.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        CommentEntity that = (CommentEntity) obj;
        return id == that.id;
    }

    /**
     * Hashes id alone, which keeps it consistent with equals. Objects.hash was added in API 19,
     * which matches the KITKAT requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headImg) {
        this.headimg = headImg;
    }

    /**
     * Leaves every field at its Java default: 0 for ints and longs, false for like, and null for
     * strings and the reply list.
     */
    public CommentEntity() {
    }


    private String reply_nickname;

    public String getReply_nickname() {
        return reply_nickname;
    }

    public void setReply_nickname(String reply_nickname) {
        this.reply_nickname = reply_nickname;
    }

    public String getImage_file_url() {
        return image_file_url;
    }

    public void setImage_file_url(String image_file_url) {
        this.image_file_url = image_file_url;
    }

    private String image_file_url;
    private long create_at;

    public long getCreate_at() {
        return create_at;
    }

    public void setCreate_at(long create_at) {
        this.create_at = create_at;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    private int reply_num;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format. The constructor below reads the fields back by
     * position, so inserting or swapping a field on one side only shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.uid);
        dest.writeInt(this.urole);
        dest.writeString(this.content);
        dest.writeString(this.releasePerson);
        // writeTypedList writes a length first, or -1 for a null list. createTypedArrayList
        // therefore gives back null for a null list and an empty list for an empty one.
        dest.writeTypedList(this.reply_comment);
        dest.writeString(this.headimg);
        // like is written as one byte, 1 for true and 0 for false; the constructor treats any
        // non-zero byte as true.
        dest.writeByte(this.like ? (byte) 1 : (byte) 0);
        dest.writeLong(this.create_at);
        dest.writeInt(this.reply_num);
        dest.writeInt(this.zan_num);
        dest.writeString(this.reply_nickname);
        dest.writeString(this.image_file_url);
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them. A mismatch does not throw
     * an error; it puts values into the wrong fields.
     */
    protected CommentEntity(Parcel in) {
        this.id = in.readInt();
        this.uid = in.readInt();
        this.urole = in.readInt();
        this.content = in.readString();
        this.releasePerson = in.readString();
        this.reply_comment = in.createTypedArrayList(BaseCommentEntity.CREATOR);
        this.headimg = in.readString();
        this.like = in.readByte() != 0;
        this.create_at = in.readLong();
        this.reply_num = in.readInt();
        this.zan_num = in.readInt();
        this.reply_nickname = in.readString();
        this.image_file_url = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild one item and newArray when it needs a typed array
     * of them.
     */
    public static final Creator<CommentEntity> CREATOR = new Creator<CommentEntity>() {
        @Override
        public CommentEntity createFromParcel(Parcel source) {
            return new CommentEntity(source);
        }

        @Override
        public CommentEntity[] newArray(int size) {
            return new CommentEntity[size];
        }
    };
}
