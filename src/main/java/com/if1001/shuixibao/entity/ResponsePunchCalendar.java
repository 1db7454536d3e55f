/*
 * Carries a user's monthly check-in statistics for a circle: days checked in, join time, make-up
 * counts, and totals of rewards, likes and comments. Gson fills it from JSON by field name. It
 * moves through a Parcel using writeToParcel, the protected Parcel constructor and CREATOR, and
 * the write and read sides must use the same field order.
 */
package com.if1001.shuixibao.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponsePunchCalendar implements Parcelable {

    /**
     * "clock_num": 7, #本月打卡天数
     * "join_at": 1586495238, #圈子入圈时间
     * "supply_num":0 #当月补卡次数
     * "same_month_num":8 # 当月同比上月
     * "continue_num":3 #月度累计连续打卡
     */

    private int clock_num;
    /**
     * A long, unlike the other fields, so it is written and read with writeLong and readLong.
     */
    private long join_at;
    private int supply_num;
    private int same_month_num;
    private int continue_num;
    private int reward_all_num;
    /**
     * Gson matches JSON keys to these field names as written, so like_all_nul and comment_all_nul
     * cannot be renamed unless the JSON changes too.
     */
    private int like_all_nul;
    private int comment_all_nul;
    private int patch_card_num;

    public int getPatch_card_num() {
        return patch_card_num;
    }

    public void setPatch_card_num(int patch_card_num) {
        this.patch_card_num = patch_card_num;
    }

    public int getClock_num() {
        return clock_num;
    }

    public void setClock_num(int clock_num) {
        this.clock_num = clock_num;
    }

    public long getJoin_at() {
        return join_at;
    }

    public void setJoin_at(long join_at) {
        this.join_at = join_at;
    }

    public int getSupply_num() {
        return supply_num;
    }

    public void setSupply_num(int supply_num) {
        this.supply_num = supply_num;
    }

    public int getSame_month_num() {
        return same_month_num;
    }

    public void setSame_month_num(int same_month_num) {
        this.same_month_num = same_month_num;
    }

    public int getContinue_num() {
        return continue_num;
    }

    public void setContinue_num(int continue_num) {
        this.continue_num = continue_num;
    }

    public int getReward_all_num() {
        return reward_all_num;
    }

    public void setReward_all_num(int reward_all_num) {
        this.reward_all_num = reward_all_num;
    }

    public int getLike_all_nul() {
        return like_all_nul;
    }

    public void setLike_all_nul(int like_all_nul) {
        this.like_all_nul = like_all_nul;
    }

    public int getComment_all_nul() {
        return comment_all_nul;
    }

    public void setComment_all_nul(int comment_all_nul) {
        this.comment_all_nul = comment_all_nul;
    }

    /**
     * No-argument constructor that Gson uses when parsing the response.
     */
    public ResponsePunchCalendar() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nine fields in declaration order, with patch_card_num last even though its getter
     * comes first. Any new field must be written here and read at the same position in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.clock_num);
        dest.writeLong(this.join_at);
        dest.writeInt(this.supply_num);
        dest.writeInt(this.same_month_num);
        dest.writeInt(this.continue_num);
        dest.writeInt(this.reward_all_num);
        dest.writeInt(this.like_all_nul);
        dest.writeInt(this.comment_all_nul);
        dest.writeInt(this.patch_card_num);

    }

    /**
     * Reads the fields back in the exact order writeToParcel wrote them; a mismatch would shift
     * every later value.
     */
    protected ResponsePunchCalendar(Parcel in) {
        this.clock_num = in.readInt();
        this.join_at = in.readLong();
        this.supply_num = in.readInt();
        this.same_month_num = in.readInt();
        this.continue_num = in.readInt();
        this.reward_all_num = in.readInt();
        this.like_all_nul = in.readInt();
        this.comment_all_nul = in.readInt();
        this.patch_card_num = in.readInt();

    }

    public static final Creator<ResponsePunchCalendar> CREATOR = new Creator<ResponsePunchCalendar>() {
        @Override
        public ResponsePunchCalendar createFromParcel(Parcel source) {
            return new ResponsePunchCalendar(source);
        }

        @Override
        public ResponsePunchCalendar[] newArray(int size) {
            return new ResponsePunchCalendar[size];
        }
    };
}
