/*
 * Carries one income or payment record (an amount, a type and a time) that can travel in a Parcel
 * and compare by value. equals and hashCode both use all three fields, so equal records hash
 * alike.
 */
package com.if1001.shuixibao.feature.mine.entity;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RequiresApi;

import java.util.Objects;

/**
 * 收入的支出的实体类对象
 */
public class IncomePay implements Parcelable {

    private String money;//收入或支出的具体金额
    private String type;//收入或支出的类型
    private long create_at;//收入或支出的时间

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IncomePay incomePay = (IncomePay) o;
        // A null money or type equals a null in the other record, since Objects.equals accepts
        // null on either side.
        return create_at == incomePay.create_at &&
                Objects.equals(money, incomePay.money) &&
                Objects.equals(type, incomePay.type);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public int hashCode() {
        return Objects.hash(money, type, create_at);
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getCreate_at() {
        return create_at;
    }

    public void setCreate_at(long create_at) {
        this.create_at = create_at;
    }

    /**
     * This only constructor reads fields in the order writeToParcel writes them: money, type,
     * create_at. Changing one order without the other misreads the parcel.
     */
    protected IncomePay(Parcel in) {
        money = in.readString();
        type = in.readString();
        create_at = in.readLong();
    }

    public static final Creator<IncomePay> CREATOR = new Creator<IncomePay>() {
        @Override
        public IncomePay createFromParcel(Parcel in) {
            return new IncomePay(in);
        }

        @Override
        public IncomePay[] newArray(int size) {
            return new IncomePay[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(money);
        dest.writeString(type);
        dest.writeLong(create_at);
    }
}
