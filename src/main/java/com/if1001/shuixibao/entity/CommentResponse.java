/*
 * Wraps a comment-page result as three parts: a list of AgreeEntity items, one page of
 * CommentEntity inside BasePageListEntity, and a list of GroupDetailBean recommendations. It is
 * parcelable, and each of the three fields uses its own pair of Parcel calls. Each write call must
 * stay matched, in order, with its read call in the constructor.
 */
package com.if1001.shuixibao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CommentResponse implements Parcelable {
    public List<AgreeEntity> getAgreePersons() {
        return agreePersons;
    }

    public void setAgreePersons(List<AgreeEntity> agreePersons) {
        this.agreePersons = agreePersons;
    }

    @SerializedName("agreePersons")
    private List<AgreeEntity> agreePersons;

    public BasePageListEntity<CommentEntity> getComment() {
        return comment;
    }

    public void setComment(BasePageListEntity<CommentEntity> comment) {
        this.comment = comment;
    }

    @SerializedName("comment")
    private BasePageListEntity<CommentEntity> comment;
    private List<GroupDetailBean> recommend;

    public CommentResponse() {
    }

    public List<GroupDetailBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<GroupDetailBean> recommend) {
        this.recommend = recommend;
    }

    @Override

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.agreePersons);
        dest.writeParcelable(this.comment, flags);
        // writeList writes each element with writeValue, so every GroupDetailBean must be a value
        // Parcel can write. The constructor reads the elements back with readList into a freshly
        // created list.
        dest.writeList(this.recommend);
    }

    protected CommentResponse(Parcel in) {
        this.agreePersons = in.createTypedArrayList(AgreeEntity.CREATOR);
        // readParcelable uses this class loader to find the stored class by name and then its
        // CREATOR.
        this.comment = in.readParcelable(BasePageListEntity.class.getClassLoader());
        this.recommend = new ArrayList();
        in.readList(this.recommend, GroupDetailBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<CommentResponse> CREATOR = new Parcelable.Creator<CommentResponse>() {
        @Override
        public CommentResponse createFromParcel(Parcel source) {
            return new CommentResponse(source);
        }

        @Override
        public CommentResponse[] newArray(int size) {
            return new CommentResponse[size];
        }
    };
}
