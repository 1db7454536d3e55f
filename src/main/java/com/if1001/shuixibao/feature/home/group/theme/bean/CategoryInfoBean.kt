/*
 * Holds one category's details, mapped from JSON keys through Gson's SerializedName and also
 * marked Serializable and Parcelable. A parcel is read in the same order as the primary
 * constructor's parameters, and CREATOR builds instances through that parcel constructor.
 */
package com.if1001.shuixibao.feature.home.group.theme.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CategoryInfoBean(
    @SerializedName("uid")
    var uid: Int,
    @SerializedName("image_file_url")
    var imageUrl: String,
    @SerializedName("theme_type")
    var type: Int,
    @SerializedName("is_free")
    var isFree: Int,
    @SerializedName("uname")
    var name: String,
    @SerializedName("uheadimg")
    var avatarUrl: String,
    @SerializedName("urole")
    var role: Int,
    @SerializedName("personal_desc")
    var desc: String,
    @SerializedName("create_at")
    var createTime: Long,
    @SerializedName("delete_time")
    var deleteTime: Long,
    @SerializedName("num")
    var allowLevel: Int,
    @SerializedName("clock_customs")
    var latestLevel: Int,
    @SerializedName("clock_num")
    var todayCompletedLevel: Int
) : Serializable, Parcelable {
    /**
     * Fields are read strictly in declaration order. Any string read back as null throws at its
     * force-unwrap, because every String property is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        TODO("not implemented")
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This is the Parcelable.Creator that Android looks up under the name CREATOR. It sends every
     * parcel to the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<CategoryInfoBean> {
        override fun createFromParcel(parcel: Parcel): CategoryInfoBean {
            return CategoryInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<CategoryInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}

fun describeContents(): Int {
    TODO("not implemented")
}
