/*
 * Represents one tracking step as a time string and a text entry, packed into a Parcel as two
 * strings, time first and context second. No public constructor is declared, so code outside this
 * package builds it through CREATOR, as Logistics does when reading its list.
 */
package com.if1001.shuixibao.feature.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LogisticsItem implements Parcelable {

    private String time;
    private String context;

    protected LogisticsItem(Parcel in) {
        time = in.readString();
        context = in.readString();
    }

    public static final Creator<LogisticsItem> CREATOR = new Creator<LogisticsItem>() {
        @Override
        public LogisticsItem createFromParcel(Parcel in) {
            return new LogisticsItem(in);
        }

        @Override
        public LogisticsItem[] newArray(int size) {
            return new LogisticsItem[size];
        }
    };

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads them.
        dest.writeString(time);
        dest.writeString(context);
    }

}
