/*
 * Holds one evaluation entry (an int id, four strings for name, head image, evaluation text and
 * shop image, plus a boxed resource id) and flattens it into an Android Parcel so it can be passed
 * between components. writeToParcel and the protected Parcel constructor must touch the same
 * fields in the same order, and CREATOR is the entry point Android uses to rebuild instances and
 * arrays of them.
 */
package com.if1001.shuixibao.feature.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EvaluationBean implements Parcelable {
    /**
     * Parcel looks this field up by its exact name, and it must be public static final; each call
     * hands the parcel to the protected constructor, which reads values in the order they were
     * written.
     */
    public static final Parcelable.Creator<EvaluationBean> CREATOR = new Parcelable.Creator<EvaluationBean>() {
        @Override
        public EvaluationBean createFromParcel(Parcel source) {
            return new EvaluationBean(source);
        }

        @Override
        public EvaluationBean[] newArray(int size) {
            return new EvaluationBean[size];
        }
    };

    private int id;
    private String name;
    private String headUrl;
    private String evaluation;
    private String shopImage;

    public Integer getResId() {
        return resId;
    }

    public void setResId(Integer resId) {
        this.resId = resId;
    }

    /**
     * Boxed Integer, so it can hold null when no resource was set, whereas the int id falls back
     * to 0.
     */
    private Integer resId;
    public EvaluationBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public String getShopImage() {
        return shopImage;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is one int followed by four strings, and the reading constructor below
        // mirrors it; a null string is written as a null marker and read back as null.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.headUrl);
        dest.writeString(this.evaluation);
        dest.writeString(this.shopImage);
    }

    protected EvaluationBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.headUrl = in.readString();
        this.evaluation = in.readString();
        this.shopImage = in.readString();
    }
}
