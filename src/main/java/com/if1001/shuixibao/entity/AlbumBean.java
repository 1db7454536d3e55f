/*
 * Carries a single url string; the no-arg constructor leaves it null and the Parcel constructor
 * restores it.
 */
package com.if1001.shuixibao.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** One media url of an album (image or .mp4), passed between screens as a Parcelable list. */
public class AlbumBean implements Parcelable {
    private String url;

    public AlbumBean() {
    }

    /**
     * Reads back the one string that writeToParcel writes; a new field must be added to both in
     * the same order.
     */
    protected AlbumBean(Parcel in) {
        url = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses this static CREATOR to rebuild instances and typed arrays.
     */
    public static final Creator<AlbumBean> CREATOR = new Creator<AlbumBean>() {
        @Override
        public AlbumBean createFromParcel(Parcel in) {
            return new AlbumBean(in);
        }

        @Override
        public AlbumBean[] newArray(int size) {
            return new AlbumBean[size];
        }
    };
}
