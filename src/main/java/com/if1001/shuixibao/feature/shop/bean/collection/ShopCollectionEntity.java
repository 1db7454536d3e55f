/*
 * Describes one collected goods item with a list image, name, collection id, goods id and price,
 * and moves it across Android components as a Parcel. The public no-arg constructor plus the
 * setters build instances in code. CREATOR and the protected Parcel constructor rebuild them from
 * a parcel.
 */
package com.if1001.shuixibao.feature.shop.bean.collection;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopCollectionEntity implements Parcelable {

    private String goods_list_img;
    private String goods_name;
    private int collect_id;
    private int id;
    /**
     * Price is a String, so any arithmetic on it needs parsing first.
     */
    private String price;

    public int getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(int collect_id) {
        this.collect_id = collect_id;
    }

    public String getGoods_list_img() {
        return goods_list_img;
    }

    public void setGoods_list_img(String goods_list_img) {
        this.goods_list_img = goods_list_img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public ShopCollectionEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is two strings, two ints, then one string, and the protected constructor
        // reads the same sequence; collect_id must come before id, or a collect_id of 5 and id of
        // 9 would come back swapped.
        dest.writeString(this.goods_list_img);
        dest.writeString(this.goods_name);
        dest.writeInt(this.collect_id);
        dest.writeInt(this.id);
        dest.writeString(this.price);
    }

    protected ShopCollectionEntity(Parcel in) {
        this.goods_list_img = in.readString();
        this.goods_name = in.readString();
        this.collect_id = in.readInt();
        this.id = in.readInt();
        this.price = in.readString();
    }

    public static final Parcelable.Creator<ShopCollectionEntity> CREATOR = new Parcelable.Creator<ShopCollectionEntity>() {
        @Override
        public ShopCollectionEntity createFromParcel(Parcel source) {
            return new ShopCollectionEntity(source);
        }

        @Override
        public ShopCollectionEntity[] newArray(int size) {
            return new ShopCollectionEntity[size];
        }
    };
}
