/*
 * Parcelable item for one circle inside a category listing. It holds the circle's id, name, cover
 * and description, the child and parent category ids and names, and an is_clock flag. Every field
 * maps from a JSON key through SerializedName. Instances come from Gson or from the protected
 * Parcel constructor. CREATOR calls that constructor when Android rebuilds a parcelled item, and
 * ClockInfo in this document also uses it to rebuild its child list.
 */
package com.if1001.shuixibao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CatePunchItem implements Parcelable {

    @SerializedName("id")
    private int id;
    @SerializedName("circle_name")
    private String circle_name;
    @SerializedName("circle_cover")
    private String circle_cover;
    @SerializedName("circle_desc")
    private String circle_desc;
    @SerializedName("child_category_id")
    private int child_category_id;
    /**
     * This field is declared boolean, so Gson expects a JSON true or false here. ClockInfo, by
     * contrast, keeps its is_clock as an int.
     */
    @SerializedName("is_clock")
    private boolean is_clock;
    @SerializedName("child_category_name")
    private String child_category_name;
    @SerializedName("parent_category_id")
    private int parent_category_id;
    @SerializedName("parent_category_name")
    private String parent_category_name;

    /**
     * Reads nine values in writeToParcel's order: int, three strings, int, byte, string, int,
     * string. The two sides must change together, or later values land in the wrong fields.
     */
    protected CatePunchItem(Parcel in) {
        id = in.readInt();
        circle_name = in.readString();
        circle_cover = in.readString();
        circle_desc = in.readString();
        child_category_id = in.readInt();
        // is_clock arrives as one byte, and any nonzero value becomes true, matching the 1 or 0
        // that writeToParcel stores.
        is_clock = in.readByte() != 0;
        child_category_name = in.readString();
        parent_category_id = in.readInt();
        parent_category_name = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getCircle_desc() {
        return circle_desc;
    }

    public void setCircle_desc(String circle_desc) {
        this.circle_desc = circle_desc;
    }

    public int getChild_category_id() {
        return child_category_id;
    }

    public void setChild_category_id(int child_category_id) {
        this.child_category_id = child_category_id;
    }

    public boolean isIs_clock() {
        return is_clock;
    }

    public void setIs_clock(boolean is_clock) {
        this.is_clock = is_clock;
    }

    public String getChild_category_name() {
        return child_category_name;
    }

    public void setChild_category_name(String child_category_name) {
        this.child_category_name = child_category_name;
    }

    public int getParent_category_id() {
        return parent_category_id;
    }

    public void setParent_category_id(int parent_category_id) {
        this.parent_category_id = parent_category_id;
    }

    public String getParent_category_name() {
        return parent_category_name;
    }

    public void setParent_category_name(String parent_category_name) {
        this.parent_category_name = parent_category_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.circle_name);
        dest.writeString(this.circle_cover);
        dest.writeString(this.circle_desc);
        dest.writeInt(this.child_category_id);
        dest.writeByte((byte) (this.is_clock ? 1 : 0));
        dest.writeString(this.child_category_name);
        dest.writeInt(this.parent_category_id);
        dest.writeString(this.parent_category_name);
    }


    /**
     * Android looks up this public static final field by name to rebuild CatePunchItem objects and
     * arrays from a Parcel.
     */
    public static final Creator<CatePunchItem> CREATOR = new Creator<CatePunchItem>() {
        @Override
        public CatePunchItem createFromParcel(Parcel in) {
            return new CatePunchItem(in);
        }

        @Override
        public CatePunchItem[] newArray(int size) {
            return new CatePunchItem[size];
        }
    };
}
