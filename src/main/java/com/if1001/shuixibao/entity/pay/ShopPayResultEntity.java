/*
 * Holds the string fields of a shop payment result and moves them between Android components as a
 * Parcelable. writeToParcel writes the eight fields in one fixed order. The Parcel constructor,
 * which CREATOR calls when unparcelling, reads them back in that same order. The getters and
 * setters give plain access with no checks.
 */
package com.if1001.shuixibao.entity.pay;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopPayResultEntity implements Parcelable {

    /**
     * Every field is a string, including the amount and the date, so any parsing is left to the
     * code that reads them.
     */
    private String trans_amt;
private String div_detail;
private String bg_ret_url;
private String order_date;
private String order_id;
private String mer_cust_id;
private String app_id;
    private String mer_priv;

    public String getMer_priv() {
        return mer_priv;
    }

    public void setMer_priv(String mer_priv) {
        this.mer_priv = mer_priv;
    }

    public String getTrans_amt() {
        return trans_amt;
    }

    public void setTrans_amt(String trans_amt) {
        this.trans_amt = trans_amt;
    }

    public String getDiv_detail() {
        return div_detail;
    }

    public void setDiv_detail(String div_detail) {
        this.div_detail = div_detail;
    }

    public String getBg_ret_url() {
        return bg_ret_url;
    }

    public void setBg_ret_url(String bg_ret_url) {
        this.bg_ret_url = bg_ret_url;
    }

    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getMer_cust_id() {
        return mer_cust_id;
    }

    public void setMer_cust_id(String mer_cust_id) {
        this.mer_cust_id = mer_cust_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public ShopPayResultEntity() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor field by field. Adding, removing or
        // reordering a field on only one side shifts every later value into the wrong field.
        dest.writeString(this.trans_amt);
        dest.writeString(this.div_detail);
        dest.writeString(this.bg_ret_url);
        dest.writeString(this.order_date);
        dest.writeString(this.order_id);
        dest.writeString(this.mer_cust_id);
        dest.writeString(this.app_id);
        dest.writeString(this.mer_priv);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. writeString accepts null and
     * readString gives it back as null, so unset fields come through the round trip as null.
     */
    protected ShopPayResultEntity(Parcel in) {
        this.trans_amt = in.readString();
        this.div_detail = in.readString();
        this.bg_ret_url = in.readString();
        this.order_date = in.readString();
        this.order_id = in.readString();
        this.mer_cust_id = in.readString();
        this.app_id = in.readString();
        this.mer_priv = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; without it,
     * unparcelling this type fails.
     */
    public static final Parcelable.Creator<ShopPayResultEntity> CREATOR = new Parcelable.Creator<ShopPayResultEntity>() {
        @Override
        public ShopPayResultEntity createFromParcel(Parcel source) {
            return new ShopPayResultEntity(source);
        }

        @Override
        public ShopPayResultEntity[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new ShopPayResultEntity[size];
        }
    };
}
