/*
 * Moves a tag between Android components as a Parcelable: writeToParcel writes id then tag_name,
 * and the Parcel constructor, called from CREATOR, reads them back in that order.
 */
package com.if1001.shuixibao.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A system tag / category label: id and tag_name. */
public class Tag implements Parcelable {
    private int id;
    private String tag_name;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTag_name() { return tag_name; }
    public void setTag_name(String tag_name) { this.tag_name = tag_name; }

    public Tag() {
    }

    /**
     * Being public, it can be called outside CREATOR too; the int-then-string read order must
     * match writeToParcel or the fields are misread.
     */
    public Tag(Parcel in) {
        id = in.readInt();
        tag_name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(tag_name);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<Tag> CREATOR = new Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel source) { return new Tag(source); }

        @Override
        public Tag[] newArray(int size) { return new Tag[size]; }
    };
}
