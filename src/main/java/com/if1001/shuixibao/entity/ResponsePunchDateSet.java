/*
 * Holds a circle's check-in period settings: two flags saying whether a date range or a day count
 * is set, and the text of each. It can be parcelled, with writeToParcel and the protected
 * constructor sharing one field order.
 */
package com.if1001.shuixibao.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponsePunchDateSet implements Parcelable{
    private int clock_date_type;    //            是否设置了开始和结束日期 1:设置

    private int clock_day_type;     //            是否设置了规定多少天 1:设置

    /**
     * Both sections are kept as raw strings; nothing here parses the range or the count.
     */
    private String clock_date_section;  //      打卡开始日期到结束日期

    private String clock_day_section;   //     打卡多少天

    public int getClock_day_type() {
        return clock_day_type;
    }

    public void setClock_day_type(int clock_day_type) {
        this.clock_day_type = clock_day_type;
    }

    public int getClock_date_type() {
        return clock_date_type;
    }

    public void setClock_date_type(int clock_date_type) {
        this.clock_date_type = clock_date_type;
    }

    public String getClock_day_section() {
        return clock_day_section;
    }

    public void setClock_day_section(String clock_day_section) {
        this.clock_day_section = clock_day_section;
    }

    public String getClock_date_section() {
        return clock_date_section;
    }

    public void setClock_date_section(String clock_date_section) {
        this.clock_date_section = clock_date_section;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // clock_day_type is written before clock_date_type, the reverse of the declaration order.
        // The constructor reads them in this same order, so the two must change together.
        dest.writeInt(this.clock_day_type);
        dest.writeInt(this.clock_date_type);
        dest.writeString(this.clock_date_section);
        dest.writeString(this.clock_day_section);
    }
    protected ResponsePunchDateSet(Parcel in) {
        this.clock_day_type = in.readInt();
        this.clock_date_type = in.readInt();
        this.clock_date_section = in.readString();
        this.clock_day_section = in.readString();
    }
    /**
     * Rebuilds instances from a Parcel through the protected constructor; the class declares no
     * public constructor of its own.
     */
    public static final Parcelable.Creator<ResponsePunchDateSet> CREATOR = new Parcelable.Creator<ResponsePunchDateSet>() {
        @Override
        public ResponsePunchDateSet createFromParcel(Parcel source) {
            return new ResponsePunchDateSet(source);
        }

        @Override
        public ResponsePunchDateSet[] newArray(int size) {
            return new ResponsePunchDateSet[size];
        }
    };
}
