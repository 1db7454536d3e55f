/*
 * Holds one row of a grouped message list so it can be filled from server JSON and passed between
 * Android components inside a Parcel. Gson maps most fields by their Java names, and only
 * themeCategoryName and themeCategoryId are renamed through @SerializedName. getItemType returns
 * the raw type value, so a multi-type adapter chooses the row layout from the same number the
 * server sent. writeToParcel and the Parcel constructor move every field in one fixed sequence,
 * and a new field must go into the same slot in both or every later field will be read wrongly.
 */
package com.if1001.shuixibao.feature.mine.entity.message.list;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

/**
 * MultiItemEntity lets a multi-type list adapter ask each row for its view type through
 * getItemType.
 */
public class MessageGroupListEntity implements Parcelable , MultiItemEntity {

    private int id;
    /**
     * Sent through the Parcel as a single byte, 1 for true and 0 for false, like the other
     * booleans here.
     */
    private boolean status;
    private int type;
    private String extra_param;
    /**
     * Stored as a long and written with writeLong, so a value larger than an int survives the
     * Parcel round trip unchanged.
     */
    private long create_at;
    private String headimg;
    private String nickname;
    private String comment;

    private int cid;
    private int aid;

    private int uid;
    private int fuid;
    private String circle_name;
    private boolean is_review;
    private boolean is_delete;

    public boolean isIs_delete() {
        return is_delete;
    }

    public void setIs_delete(boolean is_delete) {
        this.is_delete = is_delete;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExtra_param() {
        return extra_param;
    }

    public void setExtra_param(String extra_param) {
        this.extra_param = extra_param;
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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    /**
     * These two fields are declared here instead of at the top, which changes neither the JSON
     * mapping nor the Parcel layout, since writeToParcel alone fixes the Parcel order.
     */
    private String content;
    private String file_url;

    public int getFuid() {
        return fuid;
    }

    public void setFuid(int fuid) {
        this.fuid = fuid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public boolean isIs_review() {
        return is_review;
    }

    public void setIs_review(boolean is_review) {
        this.is_review = is_review;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    private String question;

    private String answer;

    /**
     * The JSON key category_name fills this field, so renaming the Java field does not change
     * which key is read.
     */
    @SerializedName("category_name")
    private String themeCategoryName;

    /**
     * The JSON key tcid fills this int; if the key is absent the field keeps Java's default of 0.
     */
    @SerializedName("tcid")
    private int themeCategoryId;

    public String getThemeCategoryName() {
        return themeCategoryName;
    }

    public void setThemeCategoryName(String themeCategoryName) {
        this.themeCategoryName = themeCategoryName;
    }

    public int getThemeCategoryId() {
        return themeCategoryId;
    }

    public void setThemeCategoryId(int themeCategoryId) {
        this.themeCategoryId = themeCategoryId;
    }

    /**
     * Gson uses a no-argument constructor when one exists, so fields missing from the JSON keep
     * their Java defaults of 0, false or null.
     */
    public MessageGroupListEntity() {
    }

    @Override
    public int getItemType() {
        // The same field that Gson filled from JSON doubles as the adapter view type, so a row
        // whose server type is 3 is laid out with whatever layout the adapter registered for 3.
        return type;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
        // is_delete is written second among the booleans, just after status, and not in
        // declaration order; the constructor reads it at that same position.
        dest.writeByte(this.is_delete ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
        // writeString accepts null and readString returns null for it, so unset strings come back
        // as null and not as empty text.
        dest.writeString(this.extra_param);
        dest.writeLong(this.create_at);
        dest.writeString(this.headimg);
        dest.writeString(this.nickname);
        dest.writeString(this.comment);
        dest.writeString(this.content);
        dest.writeString(this.file_url);
        dest.writeInt(this.fuid);
        dest.writeInt(this.uid);
        dest.writeString(this.circle_name);
        dest.writeByte(this.is_review ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeString(this.question);
        dest.writeString(this.answer);
        dest.writeInt(this.cid);
        dest.writeInt(this.aid);
        // themeCategoryId is written before themeCategoryName, and the constructor mirrors that
        // order at the end of its reads.
        dest.writeInt(this.themeCategoryId);
        dest.writeString(this.themeCategoryName);
    }

    /**
     * Reads the fields back in exactly the sequence writeToParcel used, turning any non-zero byte
     * into true, so the two methods must always be edited together.
     */
    protected MessageGroupListEntity(Parcel in) {
        this.id = in.readInt();
        this.status = in.readByte() != 0;
        this.is_delete = in.readByte() != 0;
        this.type = in.readInt();
        this.extra_param = in.readString();
        this.create_at = in.readLong();
        this.headimg = in.readString();
        this.nickname = in.readString();
        this.comment = in.readString();
        this.content = in.readString();
        this.file_url = in.readString();
        this.fuid = in.readInt();
        this.uid = in.readInt();
        this.circle_name = in.readString();
        this.is_review = in.readByte() != 0;
        this.title = in.readString();
        this.question = in.readString();
        this.answer = in.readString();
        this.cid = in.readInt();
        this.aid = in.readInt();
        this.themeCategoryId = in.readInt();
        this.themeCategoryName = in.readString();
    }

    /**
     * The Android Parcelable machinery looks up this public static field named CREATOR to rebuild
     * instances, including for arrays and lists of this class.
     */
    public static final Parcelable.Creator<MessageGroupListEntity> CREATOR = new Parcelable.Creator<MessageGroupListEntity>() {
        @Override
        public MessageGroupListEntity createFromParcel(Parcel source) {
            return new MessageGroupListEntity(source);
        }

        @Override
        public MessageGroupListEntity[] newArray(int size) {
            // Returns an array of the requested size with every slot null, which the framework
            // then fills.
            return new MessageGroupListEntity[size];
        }
    };
}
