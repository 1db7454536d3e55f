/*
 * Holds the data shown after a successful punch (avatar, time, participant count, label, image,
 * day, poster parameters, circle name) and passes it between screens as a Parcelable.
 * writeToParcel and the Parcel constructor share one field order that differs from the declaration
 * order, so they must be kept in step with each other rather than with the field list. getCircle
 * is the one getter that changes what it returns.
 */
package com.if1001.shuixibao.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 打卡成功页面实体类
 */
public class PunchSuccessEntity implements Parcelable {
    private String uheadimg;//头像
    private long actual_at;//时间
    private int partake_num;//人数
    private String content;//打卡标签
    private String img;//图片地址
    private String days;//第几天
    private int lead;//导读
    private String poster_first_param;//海报第一张参数
    private String poster_second_param;//海报第二张参数
    /**
     * Filled from the JSON key circle_name although the field is called circle.
     */
    @SerializedName("circle_name")
    private String circle;

    /**
     * Turns null or "" into "", so callers can use the result without a null check; a null field
     * stays null inside the parcel, since writeToParcel reads the field directly.
     */
    public String getCircle() {
        return TextUtils.isEmpty(circle) ? "" : circle;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public String getUheadimg() {
        return uheadimg;
    }

    public void setUheadimg(String uheadimg) {
        this.uheadimg = uheadimg;
    }

    public long getActual_at() {
        return actual_at;
    }

    public void setActual_at(long actual_at) {
        this.actual_at = actual_at;
    }

    public int getPartake_num() {
        return partake_num;
    }

    public void setPartake_num(int partake_num) {
        this.partake_num = partake_num;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public int getLead() {
        return lead;
    }

    public void setLead(int lead) {
        this.lead = lead;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPoster_first_param() {
        return poster_first_param;
    }

    public void setPoster_first_param(String poster_first_param) {
        this.poster_first_param = poster_first_param;
    }

    public String getPoster_second_param() {
        return poster_second_param;
    }

    public void setPoster_second_param(String poster_second_param) {
        this.poster_second_param = poster_second_param;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is uheadimg, actual_at, partake_num, content, img, days, lead, circle, then the two
     * poster strings, so circle sits between lead and the poster fields, unlike the declaration
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uheadimg);
        dest.writeLong(this.actual_at);
        dest.writeInt(this.partake_num);
        dest.writeString(this.content);
        dest.writeString(this.img);
        dest.writeString(this.days);
        dest.writeInt(this.lead);
        dest.writeString(this.circle);
        dest.writeString(this.poster_first_param);
        dest.writeString(this.poster_second_param);
    }

    public PunchSuccessEntity() {
    }

    /**
     * Reads back in the same order writeToParcel wrote; moving circle here without moving it there
     * would swap values between the string fields that follow.
     */
    protected PunchSuccessEntity(Parcel in) {
        this.uheadimg = in.readString();
        this.actual_at = in.readLong();
        this.partake_num = in.readInt();
        this.content = in.readString();
        this.img = in.readString();
        this.days = in.readString();
        this.lead = in.readInt();
        this.circle = in.readString();
        this.poster_first_param = in.readString();
        this.poster_second_param = in.readString();
    }

    /**
     * Public static CREATOR required by Parcelable, which Android uses to rebuild instances and
     * typed arrays.
     */
    public static final Parcelable.Creator<PunchSuccessEntity> CREATOR = new Parcelable.Creator<PunchSuccessEntity>() {
        @Override
        public PunchSuccessEntity createFromParcel(Parcel source) {
            return new PunchSuccessEntity(source);
        }

        @Override
        public PunchSuccessEntity[] newArray(int size) {
            return new PunchSuccessEntity[size];
        }
    };
}
