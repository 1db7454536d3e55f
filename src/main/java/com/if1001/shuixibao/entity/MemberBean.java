/*
 * Represents one member record, filled from JSON and passed between Android components as a
 * Parcelable. Identity rests on uid alone: equals and hashCode use only uid, so two instances with
 * the same uid match in sets and maps even if every other field differs. getUserLevelResId
 * combines userLevel, taken from the JSON key role, with gender to choose a drawable resource.
 * writeToParcel and the Parcel constructor must keep one field order, with booleans carried as
 * single bytes.
 */
package com.if1001.shuixibao.entity;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.gson.annotations.SerializedName;
import com.if1001.shuixibao.R;

import java.util.Objects;

public class MemberBean implements Parcelable {
    private int uid;
    private String uheadimg;
    private String uname;
    private long create_at;
    private String join_type;
    /**
     * The JSON key role fills userLevel, not urole; urole is a separate int with no annotation,
     * matched by its own field name.
     */
    @SerializedName("role")
    private int userLevel;//用户等级
    private int urole;
    private boolean is_focus;
    private boolean follow;
    private double distance;//所在地距离
    private String self_desc;
    private boolean is_friend;
    private String faccid;
    private String nickname;
    @SerializedName("gender")
    private int gender;//性别 1男 2女
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
    /**
     * Equal only when the other object has exactly this class, since the getClass check rejects
     * subclasses, and has the same uid; Objects.equals boxes both ints, which gives the same
     * result as comparing them directly. The KITKAT requirement comes from java.util.Objects,
     * which first appeared at that API level.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MemberBean that = (MemberBean) o;
        return Objects.equals(uid, that.uid);
    }

    /**
     * Hashes only uid, in step with equals, so equal members always share a hash; for uid 7 this
     * is Objects.hash(7), that is 31 + 7 = 38.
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

    public String getUheadimg() {
        return uheadimg;
    }

    public void setUheadimg(String uheadimg) {
        this.uheadimg = uheadimg;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public long getCreate_at() {
        return create_at;
    }

    public void setCreate_at(long create_at) {
        this.create_at = create_at;
    }

    public String getJoin_type() {
        return join_type;
    }

    public void setJoin_type(String join_type) {
        this.join_type = join_type;
    }

    public int getUrole() {
        return urole;
    }

    public void setUrole(int urole) {
        this.urole = urole;
    }

    public boolean isIs_focus() {
        return is_focus;
    }

    public void setIs_focus(boolean is_focus) {
        this.is_focus = is_focus;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getSelf_desc() {
        return self_desc;
    }

    public void setSelf_desc(String self_desc) {
        this.self_desc = self_desc;
    }

    public boolean isIs_friend() {
        return is_friend;
    }

    public void setIs_friend(boolean is_friend) {
        this.is_friend = is_friend;
    }

    public String getFaccid() {
        return faccid;
    }

    public void setFaccid(String faccid) {
        this.faccid = faccid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Picks an icon by switching first on userLevel (1, 2 or 3) and then on gender (1 or 2); for
     * example userLevel 2 with gender 1 returns R.mipmap.icon_user_svip_man. Any other userLevel,
     * or a gender other than 1 or 2 under a known level, reaches the final return of 0, which is
     * not a valid resource id, so callers need to check for it before use.
     */
    public int getUserLevelResId() {
        switch (userLevel) {
            case 1:
                switch (gender) {
                    case 1:
                        return R.mipmap.icon_user_shop_man;
                    case 2:
                        return R.mipmap.icon_user_shop_female;
                }
                // Without this break, a level 1 member with an unmatched gender would fall through
                // into the level 2 switch.
                break;
            case 2:
                switch (gender) {
                    case 1:
                        return R.mipmap.icon_user_svip_man;
                    case 2:
                        return R.mipmap.icon_user_svip_female;
                }
                break;
            case 3:
                switch (gender) {
                    case 1:
                        return R.mipmap.icon_user_vip_man;

                    case 2:
                        return R.mipmap.icon_user_vip_female;
                }
                break;
        }
        return 0;
    }
    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one for one; each
     * boolean goes out as one byte, 0x01 for true and 0x00 for false. A new field must be added
     * here and read at the same point in the constructor, or every later read shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uid);
        dest.writeString(uheadimg);
        dest.writeString(uname);
        dest.writeLong(create_at);
        dest.writeString(join_type);
        dest.writeInt(urole);
        dest.writeByte(is_focus ? (byte) 0x01 : (byte) 0x00);
        dest.writeString(self_desc);
        dest.writeByte(is_friend ? (byte) 0x01 : (byte) 0x00);
        dest.writeString(faccid);
        dest.writeByte(follow ? (byte) 0x01 : (byte) 0x00);
        dest.writeDouble(distance);
        dest.writeString(nickname);
        dest.writeInt(userLevel);
        dest.writeInt(gender);
    }

    /**
     * Leaves every field at its default: uid 0, strings null, booleans false, userLevel and gender
     * 0, so getUserLevelResId returns 0 until they are set.
     */
    public MemberBean() {
    }

    protected MemberBean(Parcel in) {
        uid = in.readInt();
        uheadimg = in.readString();
        uname = in.readString();
        create_at = in.readLong();
        join_type = in.readString();
        urole = in.readInt();
        // Any non-zero byte counts as true, so the 0x01 written for true decodes back to true.
        is_focus = in.readByte() != 0x00;
        self_desc = in.readString();
        is_friend = in.readByte() != 0x00;
        faccid = in.readString();
        follow = in.readByte() != 0x00;
        distance = in.readDouble();
        nickname = in.readString();
        userLevel = in.readInt();
        gender = in.readInt();
    }

    public static final Creator<MemberBean> CREATOR = new Creator<MemberBean>() {
        @Override
        public MemberBean createFromParcel(Parcel in) {
            return new MemberBean(in);
        }

        @Override
        public MemberBean[] newArray(int size) {
            return new MemberBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


}
