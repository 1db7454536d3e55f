/*
 * Carries one circle record from a Gson-mapped response and lets it travel between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must visit the fields in
 * exactly the same order and with the same types, because a Parcel is read by position and a
 * mismatch shifts every later value. CREATOR is the hook the platform uses to rebuild instances.
 * resId is the one nullable number and is framed with a presence byte so null survives the round
 * trip.
 */
package com.if1001.shuixibao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 热门圈子列表
 */

public class PopularGroupEntity implements Parcelable {
    @SerializedName("id")
    private String id;

    /**
     * Boxed Integer with no JSON annotation, so it can stay null; the parcel code writes a marker
     * byte ahead of it.
     */
    private Integer resId;

    @SerializedName("uid")
    private int uid;

    @SerializedName("circle_name")
    private String circle_name;

    @SerializedName("circle_cover")
    private String circle_cover;

    @SerializedName("partake_num")
    private int partake_num;

    @SerializedName("clock_num")
    private int clock_num;

    @SerializedName("uheadimg")
    private String uheadimg;

    @SerializedName("circle_desc")
    private String circle_desc;

    @SerializedName("parent_category_id")
    private int parent_category_id;

    @SerializedName("circleLeader")
    private String circleLeader;

    @SerializedName("create_at")
    private long create_at;

    @SerializedName("parent_category_name")
    private String parent_category_name;

    @SerializedName("cate")
    private int cate;

    @SerializedName("category_name")
    private String category_name;

    @SerializedName("headimg")
    private String headimg;

    /**
     * Stored as a plain int, so it is 0 whenever the JSON omits the key.
     */
    @SerializedName("myJoin")
    private int myJoin;//是否加入圈子

    public int getCate() {
        return cate;
    }

    public void setCate(int cate) {
        this.cate = cate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getCircle_cover() {
        return circle_cover;
    }

    public void setCircle_cover(String circle_cover) {
        this.circle_cover = circle_cover;
    }

    public int getPartake_num() {
        return partake_num;
    }

    public void setPartake_num(int partake_num) {
        this.partake_num = partake_num;
    }

    public int getClock_num() {
        return clock_num;
    }

    public void setClock_num(int clock_num) {
        this.clock_num = clock_num;
    }

    public String getCircle_desc() {
        return circle_desc;
    }

    public void setCircle_desc(String circle_desc) {
        this.circle_desc = circle_desc;
    }

    public int getParent_category_id() {
        return parent_category_id;
    }

    public void setParent_category_id(int parent_category_id) {
        this.parent_category_id = parent_category_id;
    }

    public String getCircleLeader() {
        return circleLeader;
    }

    public void setCircleLeader(String circleLeader) {
        this.circleLeader = circleLeader;
    }

    public long getCreate_at() {
        return create_at;
    }

    public void setCreate_at(long create_at) {
        this.create_at = create_at;
    }

    public String getParent_category_name() {
        return parent_category_name;
    }

    public void setParent_category_name(String parent_category_name) {
        this.parent_category_name = parent_category_name;
    }

    public String getUheadimg() {
        return uheadimg;
    }

    public void setUheadimg(String uheadimg) {
        this.uheadimg = uheadimg;
    }

    public Integer getResId() {
        return resId;
    }

    public void setResId(Integer resId) {
        this.resId = resId;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public int getMyJoin() {
        return myJoin;
    }

    public void setMyJoin(int myJoin) {
        this.myJoin = myJoin;
    }

    /**
     * Writes fields in a fixed sequence that the Parcel constructor mirrors; a new field must be
     * added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(uid);
        dest.writeString(circle_name);
        dest.writeString(circle_cover);
        dest.writeInt(partake_num);
        dest.writeInt(clock_num);
        dest.writeString(circle_desc);
        dest.writeInt(parent_category_id);
        dest.writeString(circleLeader);
        dest.writeLong(create_at);
        dest.writeString(parent_category_name);
        dest.writeString(uheadimg);
        dest.writeInt(cate);

        // Example: resId null writes only byte 0; resId 5 writes byte 1 followed by int 5. Writing
        // an int straight from a null Integer would throw on unboxing.
        if (resId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(resId);
        }

        dest.writeString(category_name);
        dest.writeString(headimg);
        dest.writeInt(myJoin);
    }

    /**
     * No-argument constructor that Gson and callers use to create an empty instance before fields
     * are set.
     */
    public PopularGroupEntity() {
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel; every read consumes the next
     * value, so order here is the contract.
     */
    protected PopularGroupEntity(Parcel in) {
        id = in.readString();
        uid = in.readInt();
        circle_name = in.readString();
        circle_cover = in.readString();
        partake_num = in.readInt();
        clock_num = in.readInt();
        circle_desc = in.readString();
        parent_category_id = in.readInt();
        circleLeader = in.readString();
        create_at = in.readLong();

        // read in the same order as writeToParcel
        parent_category_name = in.readString();
        uheadimg = in.readString();
        cate = in.readInt();

        // Any non-zero marker means an int follows; a zero marker means no int was written, so
        // reading one would misalign category_name and everything after it.
        if (in.readByte() != 0) {
            resId = in.readInt();
        } else {
            resId = null;
        }
        category_name = in.readString();
        headimg = in.readString();
        myJoin = in.readInt();
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR to unparcel the class; newArray
     * supports typed arrays of it.
     */
    public static final Creator<PopularGroupEntity> CREATOR = new Creator<PopularGroupEntity>() {
        @Override
        public PopularGroupEntity createFromParcel(Parcel in) {
            return new PopularGroupEntity(in);
        }

        @Override
        public PopularGroupEntity[] newArray(int size) {
            return new PopularGroupEntity[size];
        }
    };
}
