/*
 * Holds one group's data as Gson fills it and can cross Android component boundaries as a Parcel.
 * Two Java names differ from their JSON keys: slogan is bound to circle_tag and groupKeyword to
 * circle_label. getSlogan and getGroupKeyword turn null or empty text into "". The other getters
 * return their fields as stored, so they may return null. writeToParcel and the Parcel constructor
 * share one fixed field order.
 */
package com.if1001.shuixibao.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class Group implements Parcelable {
    private int parent_category_id;
    private int child_category_id;
    private String circle_name;
    private String circle_cover;
    @SerializedName("id")
    private int id;
    private String circle_desc;
    @SerializedName("circle_tag")
    private String slogan;
    private String category_name;
    /**
     * With no annotation, Gson binds this field under the key isJoin.
     */
    private boolean isJoin;

    public String getGroupKeyword() {
        return TextUtils.isEmpty(groupKeyword) ? "" : groupKeyword;
    }

    public void setGroupKeyword(String groupKeyword) {
        this.groupKeyword = groupKeyword;
    }

    /**
     * Declared below its accessors, this field is bound from circle_label and is the last value in
     * the Parcel layout.
     */
    @SerializedName("circle_label")
    private String groupKeyword;

    /**
     * Returns "" for a null or empty slogan, so callers get a non-null string and need no null
     * check.
     */
    public String getSlogan() {
        if (TextUtils.isEmpty(slogan)) {
            return "";
        } else {
            return slogan;
        }
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public boolean isJoin() {
        return isJoin;
    }

    public void setJoin(boolean join) {
        isJoin = join;
    }

    public int getParent_category_id() {
        return parent_category_id;
    }

    public void setParent_category_id(int parent_category_id) {
        this.parent_category_id = parent_category_id;
    }

    public int getChild_category_id() {
        return child_category_id;
    }

    public void setChild_category_id(int child_category_id) {
        this.child_category_id = child_category_id;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCircle_desc() {
        return circle_desc;
    }

    public void setCircle_desc(String circle_desc) {
        this.circle_desc = circle_desc;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    /**
     * Returning 0 states that no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor. slogan follows the isJoin byte, then groupKeyword.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.parent_category_id);
        dest.writeInt(this.child_category_id);
        dest.writeString(this.circle_name);
        dest.writeString(this.circle_cover);
        dest.writeInt(this.id);
        dest.writeString(this.circle_desc);
        dest.writeString(this.category_name);
        dest.writeByte(this.isJoin ? (byte) 1 : (byte) 0);
        dest.writeString(this.slogan);
        dest.writeString(this.groupKeyword);
    }

    /**
     * Leaves the ints at 0, isJoin false and the strings null. getSlogan and getGroupKeyword still
     * return "" in that state.
     */
    public Group() {
    }

    /**
     * Mirrors writeToParcel field for field. A new field must be added at the same position in
     * both methods, or every later read shifts.
     */
    protected Group(Parcel in) {
        this.parent_category_id = in.readInt();
        this.child_category_id = in.readInt();
        this.circle_name = in.readString();
        this.circle_cover = in.readString();
        this.id = in.readInt();
        this.circle_desc = in.readString();
        this.category_name = in.readString();
        // Any non-zero byte reads as true, matching the 1 that writeToParcel writes for a joined
        // group.
        this.isJoin = in.readByte() != 0;
        this.slogan = in.readString();
        this.groupKeyword = in.readString();
    }

    /**
     * This must be a public static field named exactly CREATOR, because Android finds it by
     * reflection when unparcelling.
     */
    public static final Parcelable.Creator<Group> CREATOR = new Parcelable.Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel source) {
            return new Group(source);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };
}
