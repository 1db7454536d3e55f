/*
 * Carries one detection flag and lets it travel through an Android Parcel as a single byte.
 */
package com.if1001.shuixibao.entity.healthy.status;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckStatusEntity implements Parcelable {
    boolean is_detection;

    public boolean isIs_detection() {
        return is_detection;
    }

    public void setIs_detection(boolean is_detection) {
        this.is_detection = is_detection;
    }

    public CheckStatusEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // True is stored as byte 1 and false as byte 0.
        dest.writeByte(this.is_detection ? (byte) 1 : (byte) 0);
    }

    protected CheckStatusEntity(Parcel in) {
        // Any nonzero byte reads as true, so only 0 gives false; this must stay in step with the
        // write above.
        this.is_detection = in.readByte() != 0;
    }

    public static final Creator<CheckStatusEntity> CREATOR = new Creator<CheckStatusEntity>() {
        @Override
        public CheckStatusEntity createFromParcel(Parcel source) {
            return new CheckStatusEntity(source);
        }

        @Override
        public CheckStatusEntity[] newArray(int size) {
            return new CheckStatusEntity[size];
        }
    };
}
