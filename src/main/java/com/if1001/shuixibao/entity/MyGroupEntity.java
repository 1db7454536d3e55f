/*
 * Holds one group summary, with the id kept as a String and only id and circle_name carrying
 * annotations, the other fields matched by their own names. It is Parcelable, and OtherGroupEntity
 * rebuilds lists of it through its CREATOR. writeToParcel and the Parcel constructor share an
 * order that differs from the declaration order: the six strings come first, starting with id and
 * then category_name, and the two ints clock_num and partake_num come last.
 */
package com.if1001.shuixibao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MyGroupEntity implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("circle_name")
    private String circle_name;
    private String circle_cover;

    private int clock_num;
    private String circle_desc;
    private String category_name;
    private String nickname;
    private int partake_num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public String getCircle_cover() {
        return circle_cover;
    }

    public void setCircle_cover(String circle_cover) {
        this.circle_cover = circle_cover;
    }

    public int getPartake_num() {
        return partake_num;
    }

    public void setPartake_num(int partake_num) {
        this.partake_num = partake_num;
    }

    public int getClock_num() {
        return clock_num;
    }

    public void setClock_num(int clock_num) {
        this.clock_num = clock_num;
    }

    public String getCircle_desc() {
        return circle_desc;
    }

    public void setCircle_desc(String circle_desc) {
        this.circle_desc = circle_desc;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Strings first, ints last; the constructor below relies on this exact sequence, so
        // reordering here without the same change there would put category_name into circle_cover
        // and shift each later string by one.
        dest.writeString(id);
        dest.writeString(category_name);
        dest.writeString(circle_cover);
        dest.writeString(circle_desc);
        dest.writeString(circle_name);
        dest.writeString(nickname);
        dest.writeInt(clock_num);
        dest.writeInt(partake_num);
    }

    /**
     * Protected, so code outside this package and its subclasses gets an instance from a Parcel
     * only through CREATOR.createFromParcel.
     */
    protected MyGroupEntity(Parcel in) {
        id = in.readString();
        category_name = in.readString();
        circle_cover = in.readString();
        circle_desc = in.readString();
        circle_name = in.readString();
        nickname = in.readString();
        clock_num=in.readInt();
        partake_num=in.readInt();
    }

    public static final Creator<MyGroupEntity> CREATOR = new Creator<MyGroupEntity>() {
        @Override
        public MyGroupEntity createFromParcel(Parcel in) {
            return new MyGroupEntity(in);
        }

        @Override
        public MyGroupEntity[] newArray(int size) {
            return new MyGroupEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
