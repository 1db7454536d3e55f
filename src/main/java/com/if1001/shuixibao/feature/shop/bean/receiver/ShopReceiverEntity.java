/*
 * Holds one saved receiver: an id, name, phone and address, an is_default value, and province,
 * city and district ids with their names. It can be passed through Java serialization or through
 * an Android Parcel. The Parcel route depends on writeToParcel and the Parcel constructor keeping
 * the same field order.
 */
package com.if1001.shuixibao.feature.shop.bean.receiver;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 收件人bean
 */

public class ShopReceiverEntity implements Serializable,Parcelable {


    private int id;
    private String receiver_name;
    private String receiver_phone;
    private String receiving_address;
    /**
     * is_default is stored as an int rather than a boolean, so its meaning rests on the values
     * callers put in it.
     */
    private int is_default;
    private int pid;//省级id
    private String p_name;//省级名称
    private int sid;//市级id
    private String s_name;//市级名称
    private int qid;//区级id
    private String q_name;//区级名称

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }

    public String getReceiver_phone() {
        return receiver_phone;
    }

    public void setReceiver_phone(String receiver_phone) {
        this.receiver_phone = receiver_phone;
    }

    public String getReceiving_address() {
        return receiving_address;
    }

    public void setReceiving_address(String receiving_address) {
        this.receiving_address = receiving_address;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    /**
     * Leaves every id at 0 and every name null.
     */
    public ShopReceiverEntity() {
    }


    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getP_name() {
        return p_name;
    }

    public void setP_name(String p_name) {
        this.p_name = p_name;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getS_name() {
        return s_name;
    }

    public void setS_name(String s_name) {
        this.s_name = s_name;
    }

    public int getQid() {
        return qid;
    }

    public void setQid(int qid) {
        this.qid = qid;
    }

    public String getQ_name() {
        return q_name;
    }

    public void setQ_name(String q_name) {
        this.q_name = q_name;
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eleven fields in declaration order, with int and string pairs for province, city
     * and district; any new field must be added here and in the Parcel constructor at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.receiver_name);
        dest.writeString(this.receiver_phone);
        dest.writeString(this.receiving_address);
        dest.writeInt(this.is_default);
        dest.writeInt(this.pid);
        dest.writeString(this.p_name);
        dest.writeInt(this.sid);
        dest.writeString(this.s_name);
        dest.writeInt(this.qid);
        dest.writeString(this.q_name);
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them; strings that were never set
     * are written and read back as null.
     */
    protected ShopReceiverEntity(Parcel in) {
        this.id = in.readInt();
        this.receiver_name = in.readString();
        this.receiver_phone = in.readString();
        this.receiving_address = in.readString();
        this.is_default = in.readInt();
        this.pid = in.readInt();
        this.p_name = in.readString();
        this.sid = in.readInt();
        this.s_name = in.readString();
        this.qid = in.readInt();
        this.q_name = in.readString();
    }

    /**
     * Being static, it is not part of the serialized state; Android finds it by name when
     * recreating this object from a Parcel.
     */
    public static final Parcelable.Creator<ShopReceiverEntity> CREATOR = new Parcelable.Creator<ShopReceiverEntity>() {
        @Override
        public ShopReceiverEntity createFromParcel(Parcel source) {
            return new ShopReceiverEntity(source);
        }

        @Override
        public ShopReceiverEntity[] newArray(int size) {
            return new ShopReceiverEntity[size];
        }
    };
}
