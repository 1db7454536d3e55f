/*
 * Holds the id, image, content and name of one item and makes it Parcelable, so it can be put into
 * an Intent or a Bundle. The Parcel constructor and writeToParcel must keep the same field order:
 * id, then img, content and name.
 */
package com.if1001.shuixibao.feature.home.group.transmit.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** The item being forwarded to the talent board: its id, first image, text and author name. */
public class GroupTransmitEntity implements Parcelable {
    private int id;
    private String img;
    private String content;
    private String name;

    public GroupTransmitEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Reordering either side would put strings
     * into the wrong fields or read the int from a string slot.
     */
    protected GroupTransmitEntity(Parcel in) {
        id = in.readInt();
        img = in.readString();
        content = in.readString();
        name = in.readString();
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(img);
        dest.writeString(content);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this static CREATOR to rebuild single instances and arrays when
     * unmarshalling.
     */
    public static final Creator<GroupTransmitEntity> CREATOR = new Creator<GroupTransmitEntity>() {
        @Override
        public GroupTransmitEntity createFromParcel(Parcel in) {
            return new GroupTransmitEntity(in);
        }

        @Override
        public GroupTransmitEntity[] newArray(int size) {
            return new GroupTransmitEntity[size];
        }
    };
}
