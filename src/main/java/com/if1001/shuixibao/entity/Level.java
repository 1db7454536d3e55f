/*
 * Wraps a single int, customs, read from the JSON key customs, and makes it Parcelable. The parcel
 * holds just that int, written by writeToParcel and read back by the Parcel constructor, so both
 * sides stay in step only while they handle the same fields.
 */
package com.if1001.shuixibao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Level implements Parcelable {
    @SerializedName("customs")
    private int customs;

    /**
     * Lets callers build an empty instance, with customs left at 0.
     */
    public Level() {
    }

    protected Level(Parcel in) {
       customs = in.readInt();
    }

    public static final Creator<Level> CREATOR = new Creator<Level>() {
        @Override
        public Level createFromParcel(Parcel in) {
            return new Level(in);
        }

        @Override
        public Level[] newArray(int size) {
            return new Level[size];
        }
    };

    public int getCustoms() {
        return customs;
    }

    public void setCustoms(int customs) {
        this.customs = customs;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(customs);
    }
}
