/*
 * Holds one goods item tied to a circle, filled by Gson from JSON keys and passed between
 * components as a Parcelable. String getters return "" in place of null or empty values.
 * Serialization is a fixed field sequence: id, goods_name, goods_banner, goods_link, price,
 * circle_name, cid, urole. The Parcel constructor must read that same sequence, so both methods
 * change together.
 */
package com.if1001.shuixibao.feature.home.minecircle.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ShopBean implements Parcelable {

    @SerializedName("id")
    private int id;
    @SerializedName("goods_name")
    private String goods_name;
    @SerializedName("goods_banner")
    private String goods_banner;
    @SerializedName("goods_link")
    private String goods_link;
    /**
     * Price is kept as text exactly as received and is never converted to a number here, so
     * formatting and parsing are up to the caller.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("circle_name")
    private String circle_name;
    /**
     * cid is a separate integer from id and is carried alongside circle_name.
     */
    @SerializedName("cid")
    private int cid;
    @SerializedName("urole")
    private int urole;

    public int getUrole() {
        return urole;
    }

    public void setUrole(int urole) {
        this.urole = urole;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    /**
     * Reads fields in the order writeToParcel writes them. Putting cid before circle_name, for
     * example, would misread a string slot as an int.
     */
    protected ShopBean(Parcel in) {
        id = in.readInt();
        goods_name = in.readString();
        goods_banner = in.readString();
        goods_link = in.readString();
        price = in.readString();
        circle_name = in.readString();
        cid = in.readInt();
        urole = in.readInt();
    }

    /**
     * Required by Parcelable. createFromParcel delegates to the protected constructor, and
     * newArray allocates an empty array of the requested size.
     */
    public static final Creator<ShopBean> CREATOR = new Creator<ShopBean>() {
        @Override
        public ShopBean createFromParcel(Parcel in) {
            return new ShopBean(in);
        }

        @Override
        public ShopBean[] newArray(int size) {
            return new ShopBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoods_name() {
        return TextUtils.isEmpty(goods_name) ? "" : goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_banner() {
        return TextUtils.isEmpty(goods_banner) ? "" : goods_banner;
    }

    public void setGoods_banner(String goods_banner) {
        this.goods_banner = goods_banner;
    }

    /**
     * An empty result means no link was supplied, because null and empty both come back as "".
     */
    public String getGoods_link() {
        return TextUtils.isEmpty(goods_link) ? "" : goods_link;
    }

    public void setGoods_link(String goods_link) {
        this.goods_link = goods_link;
    }

    public String getPrice() {
        return TextUtils.isEmpty(price) ? "" : price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCircle_name() {
        return TextUtils.isEmpty(circle_name) ? "" : circle_name;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    /**
     * Writes the raw fields, so null strings stay null in the Parcel and become "" only through
     * the getters after reading.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(goods_name);
        dest.writeString(goods_banner);
        dest.writeString(goods_link);
        dest.writeString(price);
        dest.writeString(circle_name);
        dest.writeInt(cid);
        dest.writeInt(urole);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
