/*
 * Holds the parent and child category ids, which Gson maps through @SerializedName, and can cross
 * Android component boundaries as a Parcel. writeToParcel writes parent_category_id and then
 * child_category_id, and the Parcel constructor reads them back in that same order.
 */
package com.if1001.shuixibao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * name: 编辑小组
 */
public class EditGroupName implements Parcelable {

    @SerializedName("parent_category_id")
    private int parent_category_id;
    @SerializedName("child_category_id")
    private int child_category_id;


    /**
     * This is the only declared constructor. Swapping its two reads would silently exchange the
     * parent and child ids.
     */
    protected EditGroupName(Parcel in) {
        parent_category_id = in.readInt();
        child_category_id = in.readInt();
    }

    public static final Creator<EditGroupName> CREATOR = new Creator<EditGroupName>() {
        @Override
        public EditGroupName createFromParcel(Parcel in) {
            return new EditGroupName(in);
        }

        @Override
        public EditGroupName[] newArray(int size) {
            return new EditGroupName[size];
        }
    };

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


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(parent_category_id);
        parcel.writeInt(child_category_id);
    }
}
