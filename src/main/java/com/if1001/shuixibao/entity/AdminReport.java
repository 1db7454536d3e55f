/*
 * Per-circle statistics record holding a circle id plus reading, check-in, like and comment
 * counts, each mapped from JSON by Gson. It moves between Android components through a Parcel:
 * writeToParcel writes the five ints, and the protected constructor reads them back when CREATOR
 * is called.
 */
package com.if1001.shuixibao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AdminReport implements Parcelable {
    /**
     * cid : 所在圈子id
     * access_num : 阅读数
     * clock_num : 打卡数
     * zan_num : 点赞数
     * comment_num : 评论数
     */

    @SerializedName("cid")
    private int cid;
    @SerializedName("access_num")
    private int access_num;
    @SerializedName("clock_num")
    private int clock_num;
    @SerializedName("zan_num")
    private int zan_num;
    @SerializedName("comment_num")
    private int comment_num;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getAccess_num() {
        return access_num;
    }

    public void setAccess_num(int access_num) {
        this.access_num = access_num;
    }

    public int getClock_num() {
        return clock_num;
    }

    public void setClock_num(int clock_num) {
        this.clock_num = clock_num;
    }

    public int getZan_num() {
        return zan_num;
    }

    public void setZan_num(int zan_num) {
        this.zan_num = zan_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }
    /**
     * Reads the five ints in the order writeToParcel writes them: cid, access_num, clock_num,
     * zan_num, comment_num. Reordering one side alone would put each count into the wrong field
     * without any error.
     */
    protected AdminReport(Parcel in) {
        cid = in.readInt();
        access_num = in.readInt();
        clock_num = in.readInt();
        zan_num = in.readInt();
        comment_num = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cid);
        dest.writeInt(access_num);
        dest.writeInt(clock_num);
        dest.writeInt(zan_num);
        dest.writeInt(comment_num);
    }
    /**
     * Android looks up this public static final field by name to rebuild AdminReport objects and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<AdminReport> CREATOR = new Parcelable.Creator<AdminReport>() {

        @Override
        public AdminReport createFromParcel(Parcel source) {
            return new AdminReport(source);
        }

        @Override
        public AdminReport[] newArray(int size) {
            return new AdminReport[size];
        }
    };
}
