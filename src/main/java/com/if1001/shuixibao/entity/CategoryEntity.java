/*
 * Parcelable category node with a name, an id, a thumbnail and a list of child categories of the
 * same type, so one object can hold a whole category tree. It offers getters only. Its values come
 * from Gson or from the Parcel constructor through CREATOR.
 */
package com.if1001.shuixibao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryEntity implements Parcelable {

    @SerializedName("category_name")
    private String category_name;
    @SerializedName("id")
    private int id;

    /**
     * Gson fills child and thumb from JSON keys of the same names. No default list is set, so
     * child stays null when the key is absent.
     */
    private List<CategoryEntity> child;
    private String thumb;


    public String getCategory_name() {
        return category_name;
    }

    public int getId() {
        return id;
    }

    public String getThumb() {
        return thumb;
    }

    public List<CategoryEntity> getChild() {
        return child;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.category_name);
        dest.writeInt(this.id);
        dest.writeString(this.thumb);
        // The child list is written last and rebuilt with CategoryEntity.CREATOR, so each child
        // parcels its own children in turn, all the way down the tree.
        dest.writeTypedList(this.child);
    }

    public CategoryEntity() {
    }

    protected CategoryEntity(Parcel in) {
        this.category_name = in.readString();
        this.id = in.readInt();
        this.thumb = in.readString();
        this.child = in.createTypedArrayList(CategoryEntity.CREATOR);
    }

    public static final Parcelable.Creator<CategoryEntity> CREATOR = new Parcelable.Creator<CategoryEntity>() {
        @Override
        public CategoryEntity createFromParcel(Parcel source) {
            return new CategoryEntity(source);
        }

        @Override
        public CategoryEntity[] newArray(int size) {
            return new CategoryEntity[size];
        }
    };
}
