/*
 * Parcelable category tag with a name, a string id and a thumbnail, filled by Gson. It also
 * implements MarqueeTextView.IString, so a tag can be handed to that widget, which gets the tag's
 * text from getDisplayString. Parcel writing and reading follow the same order: name, id, thumb.
 */
package com.if1001.shuixibao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.if1001.sdk.widget.MarqueeTextView;

public class CategoryTagsEntity implements Parcelable, MarqueeTextView.IString {

    @SerializedName("category_name")
    private String category_name;
    /**
     * The id is held as a String here, unlike the int id in CategoryEntity.
     */
    @SerializedName("id")
    private String id;

    private String thumb;

    public String getCategory_name() {
        return category_name;
    }

    public String getId() {
        return id;
    }

    public String getThumb() {
        return thumb;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.category_name);
        dest.writeString(this.id);
        dest.writeString(this.thumb);
    }

    public CategoryTagsEntity() {
    }

    protected CategoryTagsEntity(Parcel in) {
        this.category_name = in.readString();
        this.id = in.readString();
        this.thumb = in.readString();
    }

    public static final Parcelable.Creator<CategoryTagsEntity> CREATOR = new Parcelable.Creator<CategoryTagsEntity>() {
        @Override
        public CategoryTagsEntity createFromParcel(Parcel source) {
            return new CategoryTagsEntity(source);
        }

        @Override
        public CategoryTagsEntity[] newArray(int size) {
            return new CategoryTagsEntity[size];
        }
    };

    /**
     * Returns the category name as the text to display. This is null if Gson found no
     * category_name key.
     */
    @Override
    public String getDisplayString() {
        return category_name;
    }
}
