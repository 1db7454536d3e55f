/*
 * Parcelable wrapper around a list of BannerEntity items that Gson fills from the
 * "mobile-index-banner" JSON key. The list travels through a Parcel as a typed list: writeToParcel
 * writes it, and the Parcel constructor rebuilds it through BannerEntity.CREATOR when CREATOR is
 * asked for an AdEntity.
 */
package com.if1001.shuixibao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AdEntity implements Parcelable {

    @SerializedName("mobile-index-banner")
    private List<BannerEntity> mobileIndexBanner;

    public List<BannerEntity> getMobileIndexBanner() {
        // Creates and stores an empty list on first read when Gson found no such key, so callers
        // of this getter never receive null.
        if(mobileIndexBanner == null){
            mobileIndexBanner = new ArrayList<>();
        }
        return mobileIndexBanner;
    }
    public void setMobileIndexBanner(List<BannerEntity> mobileIndexBanner) {
        this.mobileIndexBanner = mobileIndexBanner;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mobileIndexBanner);
    }

    public AdEntity() {
    }

    protected AdEntity(Parcel in) {
        this.mobileIndexBanner = in.createTypedArrayList(BannerEntity.CREATOR);
    }

    public static final Parcelable.Creator<AdEntity> CREATOR = new Parcelable.Creator<AdEntity>() {
        @Override
        public AdEntity createFromParcel(Parcel source) {
            return new AdEntity(source);
        }

        @Override
        public AdEntity[] newArray(int size) {
            return new AdEntity[size];
        }
    };
}
