/*
 * Parcelable holder of a banner's int id, image string and url string.
 */
package com.if1001.shuixibao.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** One banner of the ad list (AdEntity.mobileIndexBanner). */
public class BannerEntity implements Parcelable {
    private int id;
    private String image;
    private String url;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }

    public BannerEntity() {
    }

    /**
     * Reads id, image and url in exactly the order writeToParcel writes them. Reordering either
     * side shifts every later value and swaps image with url.
     */
    protected BannerEntity(Parcel in) {
        id = in.readInt();
        image = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(image);
        dest.writeString(url);
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Parcel finds this static field by name to rebuild BannerEntity objects and arrays.
     */
    public static final Creator<BannerEntity> CREATOR = new Creator<BannerEntity>() {
        @Override
        public BannerEntity createFromParcel(Parcel source) { return new BannerEntity(source); }

        @Override
        public BannerEntity[] newArray(int size) { return new BannerEntity[size]; }
    };
}
