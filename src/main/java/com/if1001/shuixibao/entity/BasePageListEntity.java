/*
 * Generic page of results that can travel by Java serialization or as a Parcelable, carrying the
 * data list and seven int counters either way. Parceling writes the list first, then the ints in a
 * fixed order that the Parcel constructor must read back identically.
 */
package com.if1001.shuixibao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Paged content: {"data":[...], "total":N, "current_page":N, "last_page":N, "per_page":N}, plus the
 * extra counters some lists carry (video_total, total_post_num, total_today_post_num).
 */
public class BasePageListEntity<T> implements Serializable, Parcelable {
    /**
     * For Parcel, each element must be a type writeList can write, such as a Parcelable,
     * Serializable or String. For Java serialization, the elements must be Serializable.
     */
    private List<T> data;
    private int total;
    private int current_page;
    private int last_page;
    private int per_page;
    private int video_total;
    private int total_post_num;
    private int total_today_post_num;

    public List<T> getData() { return data; }
    public void setData(List<T> data) { this.data = data; }
    public int getTotal() { return total; }
    public void setTotal(int total) { this.total = total; }
    public int getCurrent_page() { return current_page; }
    public void setCurrent_page(int current_page) { this.current_page = current_page; }
    public int getLast_page() { return last_page; }
    public void setLast_page(int last_page) { this.last_page = last_page; }
    public int getPer_page() { return per_page; }
    public void setPer_page(int per_page) { this.per_page = per_page; }
    public int getVideo_total() { return video_total; }
    public void setVideo_total(int video_total) { this.video_total = video_total; }
    public int getTotal_post_num() { return total_post_num; }
    public void setTotal_post_num(int total_post_num) { this.total_post_num = total_post_num; }
    public int getTotal_today_post_num() { return total_today_post_num; }
    public void setTotal_today_post_num(int total_today_post_num) { this.total_today_post_num = total_today_post_num; }

    public BasePageListEntity() {
    }

    @SuppressWarnings("unchecked")
    protected BasePageListEntity(Parcel in) {
        // A fresh list is created before reading, so after unparceling data is a list, never null.
        data = new ArrayList<>();
        // Element classes are resolved through this class's own class loader, so element types
        // must be reachable from it.
        in.readList(data, getClass().getClassLoader());
        // Must match the write order: total, current_page, last_page, per_page, video_total,
        // total_post_num, total_today_post_num.
        total = in.readInt();
        current_page = in.readInt();
        last_page = in.readInt();
        per_page = in.readInt();
        video_total = in.readInt();
        total_post_num = in.readInt();
        total_today_post_num = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(data);
        dest.writeInt(total);
        dest.writeInt(current_page);
        dest.writeInt(last_page);
        dest.writeInt(per_page);
        dest.writeInt(video_total);
        dest.writeInt(total_post_num);
        dest.writeInt(total_today_post_num);
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Raw type: the element type T is not recorded, so a consumer gets plain BasePageListEntity
     * and casts the elements itself.
     */
    public static final Creator<BasePageListEntity> CREATOR = new Creator<BasePageListEntity>() {
        @Override
        public BasePageListEntity createFromParcel(Parcel source) { return new BasePageListEntity(source); }

        @Override
        public BasePageListEntity[] newArray(int size) { return new BasePageListEntity[size]; }
    };
}
