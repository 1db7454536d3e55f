/*
 * Holds four balance amounts as strings and passes them through a Parcel. No parsing or arithmetic
 * happens here, so the strings stay exactly as set.
 */
package com.if1001.shuixibao.feature.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的余额
 */
public class MoneyManageEntity implements Parcelable {

    private String total_income;//总收入
    private String settled_income;//已结算收入
    private String estimate_income;//预估收入
    private String balance;//余额

    public String getTotal_income() {
        return total_income;
    }

    public void setTotal_income(String total_income) {
        this.total_income = total_income;
    }

    public String getSettled_income() {
        return settled_income;
    }

    public void setSettled_income(String settled_income) {
        this.settled_income = settled_income;
    }

    public String getEstimate_income() {
        return estimate_income;
    }

    public void setEstimate_income(String estimate_income) {
        this.estimate_income = estimate_income;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * A public no-argument constructor, kept alongside the Parcel one, lets callers build an empty
     * instance; every field then starts null.
     */
    public MoneyManageEntity() {
    }

    /**
     * Reads the four strings in the same order writeToParcel writes them. Adding a field means
     * adding it at the same position in both.
     */
    protected MoneyManageEntity(Parcel in) {
        total_income = in.readString();
        settled_income = in.readString();
        estimate_income = in.readString();
        balance = in.readString();
    }

    public static final Creator<MoneyManageEntity> CREATOR = new Creator<MoneyManageEntity>() {
        @Override
        public MoneyManageEntity createFromParcel(Parcel in) {
            return new MoneyManageEntity(in);
        }

        @Override
        public MoneyManageEntity[] newArray(int size) {
            return new MoneyManageEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null fields are written as null strings and come back as null through readString.
        dest.writeString(total_income);
        dest.writeString(settled_income);
        dest.writeString(estimate_income);
        dest.writeString(balance);
    }
}
