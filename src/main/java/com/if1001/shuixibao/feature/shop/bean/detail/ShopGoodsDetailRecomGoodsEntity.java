/*
 * Carries one recommended goods item (id, name, banner, description, carousel image, buyer count
 * and price) and supports both Java serialization and Android Parcel. The Parcel path is explicit:
 * writeToParcel and the protected Parcel constructor define the layout, and CREATOR rebuilds
 * single items and arrays. Serialization needs no code here because every field is an int or a
 * String.
 */
package com.if1001.shuixibao.feature.shop.bean.detail;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ShopGoodsDetailRecomGoodsEntity implements Serializable,Parcelable {

    private int id;
    private String goods_name;
    private String goods_banner;
    private String goods_desc;
    private String goods_carousel_img;
    private int countBuyers;
    private String price;

    /**
     * The banner accessors come first even though the field is declared third; accessor order has
     * no effect on either serialized form.
     */
    public String getGoods_banner() {
        return goods_banner;
    }

    public void setGoods_banner(String goods_banner) {
        this.goods_banner = goods_banner;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public String getGoods_carousel_img() {
        return goods_carousel_img;
    }

    public void setGoods_carousel_img(String goods_carousel_img) {
        this.goods_carousel_img = goods_carousel_img;
    }

    public int getCountBuyers() {
        return countBuyers;
    }

    public void setCountBuyers(int countBuyers) {
        this.countBuyers = countBuyers;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is int, four strings, int, string. goods_banner is the second string, right
        // after goods_name, and the constructor reads it from that same slot.
        dest.writeInt(this.id);
        dest.writeString(this.goods_name);
        dest.writeString(this.goods_banner);
        dest.writeString(this.goods_desc);
        dest.writeString(this.goods_carousel_img);
        dest.writeInt(this.countBuyers);
        dest.writeString(this.price);
    }

    /**
     * Used when building the object in code; the Parcel path goes through the protected
     * constructor instead.
     */
    public ShopGoodsDetailRecomGoodsEntity() {
    }

    protected ShopGoodsDetailRecomGoodsEntity(Parcel in) {
        this.id = in.readInt();
        this.goods_name = in.readString();
        this.goods_banner = in.readString();
        this.goods_desc = in.readString();
        this.goods_carousel_img = in.readString();
        this.countBuyers = in.readInt();
        this.price = in.readString();
    }

    /**
     * newArray lets Parcel build typed arrays: newArray(3) returns an array of three nulls, which
     * the reader then fills through createFromParcel.
     */
    public static final Parcelable.Creator<ShopGoodsDetailRecomGoodsEntity> CREATOR = new Parcelable.Creator<ShopGoodsDetailRecomGoodsEntity>() {
        @Override
        public ShopGoodsDetailRecomGoodsEntity createFromParcel(Parcel source) {
            return new ShopGoodsDetailRecomGoodsEntity(source);
        }

        @Override
        public ShopGoodsDetailRecomGoodsEntity[] newArray(int size) {
            return new ShopGoodsDetailRecomGoodsEntity[size];
        }
    };
}
