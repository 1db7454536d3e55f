/*
 * Parcelable ranking entry for one user, holding a uid, a total count, a nickname, a head image, a
 * like flag, a ranking, and an optional medal with the time it was earned. Gson maps the JSON keys
 * in the SerializedName tags onto fields with different names. Equality and hashing use only uid,
 * so two entries for the same user count as equal in sets and lists.
 */
package com.if1001.shuixibao.entity;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RequiresApi;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ClockEntity implements Parcelable {

    @SerializedName("uid")
    private int uid;
    /**
     * The JSON key total_num fills clock_num, so getClock_num returns the server's total_num
     * value.
     */
    @SerializedName("total_num")
    private int clock_num;
    @SerializedName("uname")
    private String nickname;
    @SerializedName("uheadimg")
    private String headimg;
    @SerializedName("like")
    private boolean isZan;
    @SerializedName("ranking")
    private int ranking;
    //勋章
    private Integer medal;
    //勋章获得时间
    private long medal_get_time;

    public ClockEntity() {
    }

    public ClockEntity(Parcel in) {
        uid = in.readInt();
        clock_num = in.readInt();
        nickname = in.readString();
        headimg = in.readString();
        isZan = in.readByte() != 0;
        // A leading marker byte says whether a medal follows. A 0 means medal is null and no int
        // is read; any other value means the next int is the medal. For example, medal 3 arrives
        // as byte 1 followed by int 3.
        if (in.readByte() == 0) {
            medal = null;
        } else {
            medal = in.readInt();
        }
        medal_get_time = in.readLong();
    }

    public Integer getMedal() {
        return medal;
    }

    public void setMedal(Integer medal) {
        this.medal = medal;
    }

    /**
     * Only uid is compared, so entries with the same uid but different counts or names are equal.
     * hashCode uses the same single field, which keeps the two consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ClockEntity that = (ClockEntity) o;
        return uid == that.uid;
    }

    /**
     * Objects.hash needs API level 19, which this annotation records.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public int hashCode() {
        return Objects.hash(uid);
    }


    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getClock_num() {
        return clock_num;
    }

    public void setClock_num(int clock_num) {
        this.clock_num = clock_num;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public boolean isZan() {
        return isZan;
    }

    public void setZan(boolean zan) {
        isZan = zan;
    }

    public long getMedal_get_time() {
        return medal_get_time;
    }

    public void setMedal_get_time(long medal_get_time) {
        this.medal_get_time = medal_get_time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uid);
        dest.writeInt(clock_num);
        dest.writeString(nickname);
        dest.writeString(headimg);
        dest.writeByte((byte) (isZan ? 1 : 0));
        // Writes the null marker byte before the optional medal int, mirroring the branch in the
        // Parcel constructor.
        if (medal == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(medal);
        }
        dest.writeLong(medal_get_time);
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ClockEntity> CREATOR = new Creator<ClockEntity>() {
        @Override
        public ClockEntity createFromParcel(Parcel in) {
            return new ClockEntity(in);
        }

        @Override
        public ClockEntity[] newArray(int size) {
            return new ClockEntity[size];
        }
    };
}
