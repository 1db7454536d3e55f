/*
 * Parcelable check-in summary for one parent category. It holds a completion rate, the parent id
 * and name, an is_clock value, an all count, and the list of CatePunchItem circles under that
 * category. Gson fills every field from the keys in its SerializedName tag. writeToParcel and the
 * protected constructor both use the order parent id, name, is_clock, all, completion rate, then
 * the child list, which differs from the order the fields are declared in.
 */
package com.if1001.shuixibao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClockInfo implements Parcelable {
    @SerializedName("completion_rate")
    private double completion_rate;
    @SerializedName("parent_category_id")
    private int parent_category_id;
    @SerializedName("parent_category_name")
    private String parent_category_name;
    /**
     * Kept as an int here, while CatePunchItem stores its is_clock as a boolean.
     */
    @SerializedName("is_clock")
    private int is_clock;
    @SerializedName("all")
    private int all;

    @SerializedName("child")
    private List<CatePunchItem> child;

    public double getCompletion_rate() {
        return completion_rate;
    }

    public void setCompletion_rate(double completion_rate) {
        this.completion_rate = completion_rate;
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

    public int getIs_clock() {
        return is_clock;
    }

    public void setIs_clock(int is_clock) {
        this.is_clock = is_clock;
    }

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public List<CatePunchItem> getChild() {
        return child;
    }

    public void setChild(List<CatePunchItem> child) {
        this.child = child;
    }

    /**
     * Reading follows writeToParcel exactly rather than the declaration order, so completion_rate
     * comes fifth as a double. Moving one side alone would break every later value.
     */
    protected ClockInfo(Parcel in) {
        parent_category_id = in.readInt();
        parent_category_name = in.readString();
        is_clock = in.readInt();
        all = in.readInt();
        completion_rate = in.readDouble();
        // Rebuilds the child list with a local Creator that calls CatePunchItem's Parcel
        // constructor. Each item then reads back the nine values that CatePunchItem wrote.
        child = in.createTypedArrayList(new Creator<CatePunchItem>() {
            @Override
            public CatePunchItem createFromParcel(Parcel in) {
                return new CatePunchItem(in);
            }

            @Override
            public CatePunchItem[] newArray(int size) {
                return new CatePunchItem[0];
            }
        });
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(parent_category_id);
        dest.writeString(parent_category_name);
        dest.writeInt(is_clock);
        dest.writeInt(all);
        dest.writeDouble(completion_rate);
        // The list is written last as a typed list, so the constructor reads it back after all the
        // scalar values.
        dest.writeTypedList(child);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ClockInfo> CREATOR = new Creator<ClockInfo>() {
        @Override
        public ClockInfo createFromParcel(Parcel in) {
            return new ClockInfo(in);
        }

        @Override
        public ClockInfo[] newArray(int size) {
            return new ClockInfo[size];
        }
    };
}
