/*
 * Wraps one page of MyGroupEntity items with its paging numbers current_page, last_page, per_page
 * and total, exposed through getters only. As a Parcelable, writeToParcel sends the four ints in
 * the order current_page, last_page, per_page, total, then the typed list, and the Parcel
 * constructor reads them back in that order, rebuilding the list through MyGroupEntity.CREATOR.
 */
package com.if1001.shuixibao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OtherGroupEntity implements Parcelable {
    private int current_page;
    private List<MyGroupEntity> data;
    private int last_page;
    private int per_page;
    private int total;

    public int getTotal() {
        return total;
    }

    public int getPer_page() {
        return per_page;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<MyGroupEntity> getData() {
        return data;
    }

    protected OtherGroupEntity(Parcel in) {
        current_page = in.readInt();
        last_page = in.readInt();
        per_page = in.readInt();
        total = in.readInt();
        data = in.createTypedArrayList(MyGroupEntity.CREATOR);
    }

    public static final Creator<OtherGroupEntity> CREATOR = new Creator<OtherGroupEntity>() {
        @Override
        public OtherGroupEntity createFromParcel(Parcel in) {
            return new OtherGroupEntity(in);
        }

        @Override
        public OtherGroupEntity[] newArray(int size) {
            return new OtherGroupEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(current_page);
        dest.writeInt(last_page);
        dest.writeInt(per_page);
        dest.writeInt(total);
        // writeTypedList writes a length of -1 for a null list and createTypedArrayList returns
        // null on reading it, so a missing data list comes back as null rather than empty.
        dest.writeTypedList(data);
    }
}
