/*
 * Parcelable record of one user, with a nickname, a uid and a head image, filled by Gson from
 * matching JSON keys. Its only constructor takes a Parcel and is reached through CREATOR when the
 * object is unparcelled.
 */
package com.if1001.shuixibao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AgreeEntity implements Parcelable {

    @SerializedName("nickname")
    private String nickname;
    @SerializedName("uid")
    private int uid;
    @SerializedName("headimg")
    private String headimg;

    public String getNickname() {
        return nickname;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }


    /**
     * Reads nickname, uid and headimg in the order writeToParcel writes them. Changing the order
     * on one side alone would shift values into the wrong fields.
     */
    protected AgreeEntity(Parcel in) {
        nickname = in.readString();
        uid = in.readInt();
        headimg = in.readString();
    }

    public static final Creator<AgreeEntity> CREATOR = new Creator<AgreeEntity>() {
        @Override
        public AgreeEntity createFromParcel(Parcel in) {
            return new AgreeEntity(in);
        }

        @Override
        public AgreeEntity[] newArray(int size) {
            return new AgreeEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickname);
        dest.writeInt(uid);
        dest.writeString(headimg);
    }
}
