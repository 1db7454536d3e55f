/*
 * Holds three income strings plus a list of time and amount points, all parcelable so the whole
 * set can cross an Intent or Bundle. TotalProfit writes its three strings and then the list, and
 * each IncomePoint writes its own two strings through its CREATOR.
 */
package com.if1001.shuixibao.feature.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TotalProfit implements Parcelable {

    private String total_income;
    private String yesterday_income;
    private String seven_before_income;
    private List<IncomePoint> seven_info_income;

    /**
     * Public empty constructor; all fields start null, including the list.
     */
    public TotalProfit() {
    }

    protected TotalProfit(Parcel in) {
        total_income = in.readString();
        yesterday_income = in.readString();
        seven_before_income = in.readString();
        // createTypedArrayList uses IncomePoint.CREATOR to rebuild each element. A list written as
        // null comes back null rather than empty.
        seven_info_income = in.createTypedArrayList(IncomePoint.CREATOR);
    }

    public String getTotal_income() {
        return total_income;
    }

    public void setTotal_income(String total_income) {
        this.total_income = total_income;
    }

    public String getYesterday_income() {
        return yesterday_income;
    }

    public void setYesterday_income(String yesterday_income) {
        this.yesterday_income = yesterday_income;
    }

    public String getSeven_before_income() {
        return seven_before_income;
    }

    public void setSeven_before_income(String seven_before_income) {
        this.seven_before_income = seven_before_income;
    }

    public List<IncomePoint> getSeven_info_income() {
        return seven_info_income;
    }

    public void setSeven_info_income(List<IncomePoint> seven_info_income) {
        this.seven_info_income = seven_info_income;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(total_income);
        dest.writeString(yesterday_income);
        dest.writeString(seven_before_income);
        // This must stay last to match the constructor, which reads the list after the three
        // strings.
        dest.writeTypedList(seven_info_income);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * As a static nested class, IncomePoint holds no reference to an enclosing TotalProfit.
     */
    public static class IncomePoint implements Parcelable{
        private String time;
        private String money;



        /**
         * IncomePoint has only this constructor, so instances come from a Parcel. time is read
         * before money, matching writeToParcel.
         */
        protected IncomePoint(Parcel in) {
            time = in.readString();
            money = in.readString();
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        /**
         * Used by the outer constructor through createTypedArrayList; without it the list could
         * not be read back.
         */
        public static final Creator<IncomePoint> CREATOR = new Creator<IncomePoint>() {
            @Override
            public IncomePoint createFromParcel(Parcel in) {
                return new IncomePoint(in);
            }

            @Override
            public IncomePoint[] newArray(int size) {
                return new IncomePoint[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(time);
            dest.writeString(money);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Lets Android rebuild a TotalProfit from a Parcel or allocate an array of them.
     */
    public static final Creator<TotalProfit> CREATOR = new Creator<TotalProfit>() {
        @Override
        public TotalProfit createFromParcel(Parcel in) {
            return new TotalProfit(in);
        }

        @Override
        public TotalProfit[] newArray(int size) {
            return new TotalProfit[size];
        }
    };
}
