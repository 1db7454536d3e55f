/*
 * Holds one video post tied to a circle, mapped from JSON by Gson and passed between components as
 * a Parcelable. It mixes integers (id, tid, zan_num, video_play_num, cid, urole) with strings
 * (content, video_file_url, circle_name). String getters return "" for null or empty values.
 * writeToParcel and the Parcel constructor share one fixed field order, so a change to either must
 * be made to both, or later fields will be read from the wrong slots.
 */
package com.if1001.shuixibao.feature.home.minecircle.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class StyleBean implements Parcelable {

    @SerializedName("id")
    private int id;
    @SerializedName("tid")
    private int tid;
    @SerializedName("content")
    private String content;
    @SerializedName("video_file_url")
    private String video_file_url;
    /**
     * Counts are plain ints copied from the response, and nothing here increments or checks them.
     */
    @SerializedName("zan_num")
    private int zan_num;
    @SerializedName("video_play_num")
    private int video_play_num;
    @SerializedName("circle_name")
    private String circle_name;
    @SerializedName("cid")
    private int cid;
    @SerializedName("urole")
    private int urole;

    public int getUrole() {
        return urole;
    }

    public void setUrole(int urole) {
        this.urole = urole;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    /**
     * Reads in the same sequence as writeToParcel: id, tid, content, video_file_url, zan_num,
     * video_play_num, circle_name, cid, urole. Two ints lead, so swapping id and tid would not
     * fail but would silently exchange their values.
     */
    protected StyleBean(Parcel in) {
        id = in.readInt();
        tid = in.readInt();
        content = in.readString();
        video_file_url = in.readString();
        zan_num = in.readInt();
        video_play_num = in.readInt();
        circle_name = in.readString();
        cid = in.readInt();
        urole = in.readInt();
    }

    /**
     * Writes the raw fields, not getter results, so a null video_file_url stays null in the
     * Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(tid);
        dest.writeString(content);
        dest.writeString(video_file_url);
        dest.writeInt(zan_num);
        dest.writeInt(video_play_num);
        dest.writeString(circle_name);
        dest.writeInt(cid);
        dest.writeInt(urole);
    }

    /**
     * Android calls this to rebuild a StyleBean or an array of them from a Parcel, through the
     * protected constructor.
     */
    public static final Creator<StyleBean> CREATOR = new Creator<StyleBean>() {
        @Override
        public StyleBean createFromParcel(Parcel in) {
            return new StyleBean(in);
        }

        @Override
        public StyleBean[] newArray(int size) {
            return new StyleBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getContent() {
        return TextUtils.isEmpty(content) ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Callers get "" rather than null when the response has no video address, so a check for an
     * empty string is enough.
     */
    public String getVideo_file_url() {
        return TextUtils.isEmpty(video_file_url) ? "" : video_file_url;
    }

    public void setVideo_file_url(String video_file_url) {
        this.video_file_url = video_file_url;
    }

    public int getZan_num() {
        return zan_num;
    }

    public void setZan_num(int zan_num) {
        this.zan_num = zan_num;
    }

    public int getVideo_play_num() {
        return video_play_num;
    }

    public void setVideo_play_num(int video_play_num) {
        this.video_play_num = video_play_num;
    }

    public String getCircle_name() {
        return TextUtils.isEmpty(circle_name) ? "" : circle_name;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
