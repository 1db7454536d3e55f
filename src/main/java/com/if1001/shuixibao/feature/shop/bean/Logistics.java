/*
 * Carries one shipment record, made of an id, state, number, time and company name, together with
 * a list of LogisticsItem steps, and marshals it through an Android Parcel. The nested list is
 * written with writeTypedList and rebuilt with LogisticsItem.CREATOR, so each item's own
 * writeToParcel and Parcel constructor define that part of the layout. Only the protected Parcel
 * constructor is declared, so code outside the package and subclasses obtains instances through
 * CREATOR.
 */
package com.if1001.shuixibao.feature.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Logistics implements Parcelable {

    private int id;
    private String state;
    private String num;
    private String time;
    private String com_name;
    private List<LogisticsItem> list;



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCom_name() {
        return com_name;
    }

    public void setCom_name(String com_name) {
        this.com_name = com_name;
    }

    public List<LogisticsItem> getList() {
        return list;
    }

    public void setList(List<LogisticsItem> list) {
        this.list = list;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.state);
        dest.writeString(this.num);
        dest.writeString(this.time);
        dest.writeString(this.com_name);
        // A null list is written as a -1 length, which createTypedArrayList turns back into null
        // rather than into an empty list.
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<Logistics> CREATOR = new Parcelable.Creator<Logistics>() {
        @Override
        public Logistics createFromParcel(Parcel source) {
            return new Logistics(source);
        }

        @Override
        public Logistics[] newArray(int size) {
            return new Logistics[size];
        }
    };

    /**
     * Reads must follow writeToParcel exactly: an int, four strings, then the typed list; one
     * misplaced read shifts every later field.
     */
    protected Logistics(Parcel in) {
        this.id = in.readInt();
        this.state = in.readString();
        this.num = in.readString();
        this.time = in.readString();
        this.com_name = in.readString();
        this.list = in.createTypedArrayList(LogisticsItem.CREATOR);
    }
}
