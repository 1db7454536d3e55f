/*
 * Holds one circle entry mapped from JSON by Gson field names, and it can travel both as a
 * Serializable and as a Parcelable. String getters turn null or empty values into "" so callers
 * never get null text. The Parcel constructor reads fields in exactly the order writeToParcel
 * writes them: id, circle_name, content, circle_cover, urole, circle_tag, circle_top. Adding or
 * reordering a field means changing both methods together.
 */
package com.if1001.shuixibao.feature.home.minecircle.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyCirclesBean implements Serializable, Parcelable {

    @SerializedName("id")
    private int id;
    @SerializedName("circle_name")
    private String circle_name;
    @SerializedName("content")
    private String content;
    @SerializedName("circle_cover")
    private String circle_cover;
    @SerializedName("urole")
    private int urole;
    @SerializedName("circle_tag")
    private String circle_tag;
    /**
     * A Parcel has no boolean write here, so this flag travels as one byte, 1 for true and 0 for
     * false.
     */
    @SerializedName("circle_top")
    private boolean circle_top;

    public boolean isCircle_top() {
        return circle_top;
    }

    public void setCircle_top(boolean circle_top) {
        this.circle_top = circle_top;
    }

    public String getCircle_tag() {
        // Returns "" for both null and empty, so a missing circle_tag and an empty tag look the
        // same to callers.
        return TextUtils.isEmpty(circle_tag) ? "": circle_tag;
    }

    public void setCircle_tag(String circle_tag) {
        this.circle_tag = circle_tag;
    }

    /**
     * Reads must mirror writeToParcel one to one. A mismatch would shift every later value, for
     * example reading circle_name into content.
     */
    protected MyCirclesBean(Parcel in) {
        id = in.readInt();
        circle_name = in.readString();
        content = in.readString();
        circle_cover = in.readString();
        urole = in.readInt();
        circle_tag = in.readString();
        // Any nonzero byte becomes true, which matches the 1 or 0 written in writeToParcel.
        circle_top = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCircle_name() {
        return TextUtils.isEmpty(circle_name) ? "" : circle_name;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public String getContent() {
        return TextUtils.isEmpty(content) ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCircle_cover() {
        return TextUtils.isEmpty(circle_cover) ? "" : circle_cover;
    }

    public void setCircle_cover(String circle_cover) {
        this.circle_cover = circle_cover;
    }

    public int getUrole() {
        return urole;
    }

    public void setUrole(int urole) {
        this.urole = urole;
    }

    /**
     * Stores the raw fields, so a null string is written as null rather than the "" the getters
     * would return.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(circle_name);
        dest.writeString(content);
        dest.writeString(circle_cover);
        dest.writeInt(urole);
        dest.writeString(circle_tag);
        dest.writeByte((byte) (circle_top ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel. It delegates to the
     * protected constructor.
     */
    public static final Creator<MyCirclesBean> CREATOR = new Creator<MyCirclesBean>() {
        @Override
        public MyCirclesBean createFromParcel(Parcel in) {
            return new MyCirclesBean(in);
        }

        @Override
        public MyCirclesBean[] newArray(int size) {
            return new MyCirclesBean[size];
        }
    };
}
