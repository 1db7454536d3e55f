/*
 * Describes a member entry whose annotated fields come from JSON keys of the same names, plus an
 * unannotated isSelected flag, and passes between Android components as a Parcelable. getRole
 * turns the numeric urole into a display label, hashCode combines id and uid, and writeToParcel
 * and the Parcel constructor exchange all twelve fields in one shared order.
 */
package com.if1001.shuixibao.entity;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RequiresApi;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class MemberEntity implements Parcelable  {


    @SerializedName("id")
    private int id;
    @SerializedName("uid")
    private int uid;
    @SerializedName("uname")
    private String uname;
    @SerializedName("uheadimg")
    private String uheadimg;
    @SerializedName("urole")
    private int urole;
    @SerializedName("create_at")
    private long create_at;
    @SerializedName("countNum")
    private int countNum;
    @SerializedName("initials")
    private String initials;
    @SerializedName("isZan")
    private boolean isZan;
    @SerializedName("isFocu")
    private boolean isFocu;
    @SerializedName("is_forbidden")
    private boolean is_forbidden;

    /**
     * Travels as the last byte of the parcel, so a selection survives when an instance is handed
     * to another component.
     */
    private boolean isSelected;
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
    /**
     * Maps urole to a Chinese label: 1 gives 圈主 (circle owner), 2 gives 副圈主 (deputy owner), 4
     * gives 管理员 (administrator). Any other value, such as 0 or 3, leaves role as the empty string,
     * so callers never get null from here.
     */
    public String getRole() {
        String role = "";
        switch (urole) {
            case 1:
                role = "圈主";
                break;
            case 2:
                role = "副圈主";
                break;
            case 4:
                role = "管理员";
                break;

        }
        return role;
    }


    /**
     * Combines id and uid through Objects.hash; for id 1 and uid 2 it computes (31 + 1) * 31 + 2 =
     * 994. The KITKAT requirement comes from java.util.Objects.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public int hashCode() {
        return Objects.hash(id, uid);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getUheadimg() {
        return uheadimg;
    }

    public void setUheadimg(String uheadimg) {
        this.uheadimg = uheadimg;
    }

    public int getUrole() {
        return urole;
    }

    public void setUrole(int urole) {
        this.urole = urole;
    }

    public long getCreate_at() {
        return create_at;
    }

    public void setCreate_at(long create_at) {
        this.create_at = create_at;
    }

    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public boolean isZan() {
        return isZan;
    }

    public void setZan(boolean zan) {
        isZan = zan;
    }

    public boolean isFocu() {
        return isFocu;
    }

    public void setFocu(boolean focu) {
        isFocu = focu;
    }

    public boolean isIs_forbidden() {
        return is_forbidden;
    }

    public void setIs_forbidden(boolean is_forbidden) {
        this.is_forbidden = is_forbidden;
    }



    /**
     * This order is the contract with the Parcel constructor: ints and strings interleaved, one
     * long, then four booleans as bytes 0x01 or 0x00. Adding or moving a field in only one of the
     * two places misaligns every read after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(uid);
        dest.writeString(uname);
        dest.writeString(uheadimg);
        dest.writeInt(urole);
        dest.writeLong(create_at);
        dest.writeInt(countNum);
        dest.writeString(initials);
        dest.writeByte(isZan ? (byte) 0x01 : (byte) 0x00);
        dest.writeByte(isFocu ? (byte) 0x01 : (byte) 0x00);
        dest.writeByte(is_forbidden ? (byte) 0x01 : (byte) 0x00);
        dest.writeByte(isSelected ? (byte) 0x01 : (byte) 0x00);
    }

    public MemberEntity() {
    }

    /**
     * Reads back in the writeToParcel order; each flag is true when its byte is not zero.
     */
    protected MemberEntity(Parcel in) {
        id = in.readInt();
        uid = in.readInt();
        uname = in.readString();
        uheadimg = in.readString();
        urole = in.readInt();
        create_at = in.readLong();
        countNum = in.readInt();
        initials = in.readString();
        isZan = in.readByte() != 0x00;
        isFocu = in.readByte() != 0x00;
        is_forbidden = in.readByte() != 0x00;
        isSelected = in.readByte() != 0x00;
    }

    public static final Creator<MemberEntity> CREATOR = new Creator<MemberEntity>() {
        @Override
        public MemberEntity createFromParcel(Parcel in) {
            return new MemberEntity(in);
        }

        @Override
        public MemberEntity[] newArray(int size) {
            return new MemberEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
