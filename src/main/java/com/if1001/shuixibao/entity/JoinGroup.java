/*
 * Carries one group record that Gson fills from the keys circle_name, circle_cover, id,
 * category_name and circle_desc, and that can pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor form a pair that must agree on field order, and CREATOR
 * is the entry point Android uses to rebuild an instance from a Parcel.
 */
package com.if1001.shuixibao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class JoinGroup implements Parcelable {
    @SerializedName("circle_name")
    private String circle_name;

    @SerializedName("circle_cover")
    private String circle_cover;

    @SerializedName("id")
    private int id;

    @SerializedName("category_name")
    private String category_name;

    public String getCircle_desc() {
        return circle_desc;
    }

    public void setCircle_desc(String circle_desc) {
        this.circle_desc = circle_desc;
    }

    /**
     * Declared after its accessors, but the annotation still maps it to the circle_desc key, and
     * it travels in the parcel as the fourth string.
     */
    @SerializedName("circle_desc")
    private String circle_desc;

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

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    /**
     * Reads in the order writeToParcel writes: circle_name, circle_cover, category_name,
     * circle_desc, then id last although it is declared earlier; swapping any two reads would put
     * strings into the wrong fields or misalign the int.
     */
    protected JoinGroup(Parcel in) {
        circle_name = in.readString();
        circle_cover = in.readString();
        category_name = in.readString();
        circle_desc = in.readString();
        id = in.readInt();
    }

    //序列化功能对象
    public static final Creator<JoinGroup> CREATOR = new Creator<JoinGroup>() {
        @Override
        public JoinGroup createFromParcel(Parcel in) {
            return new JoinGroup(in);
        }

        @Override
        public JoinGroup[] newArray(int size) {
            return new JoinGroup[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here must be read at the same position in the Parcel constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(circle_name);
        dest.writeString(circle_cover);
        dest.writeString(category_name);
        dest.writeString(circle_desc);
        dest.writeInt(id);
    }
}
