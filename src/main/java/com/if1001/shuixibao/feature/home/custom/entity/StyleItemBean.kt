/*
 * Holds one feed post built from JSON, with Gson mapping the server keys onto renamed Kotlin
 * fields, and lets it travel between Android components either as Serializable or as Parcelable.
 * The Parcel constructor reads the values back in exactly the order writeToParcel writes them, and
 * CREATOR links the two for the framework. The two booleans travel as a single byte each.
 */
package com.if1001.shuixibao.feature.home.custom.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 类描述：动态实体
 */
data class StyleItemBean(
        @SerializedName("id")
        var id: Int = 0,
        @SerializedName("video_file_url")
        var cover: String = "",
        @SerializedName("image_file_url")
        var imageUrl: String = "",
        @SerializedName("content")
        var name: String = "",
        @SerializedName("circle_name")
        var groupName: String = "",
        @SerializedName("cid")
        var groupId: Int = 0,
        @SerializedName("video_play_num")
        var playNum: Int = 0,
        @SerializedName("fabulousCount")
        var loveNum: Int = 0,
        @SerializedName("reward_num")
        var giftNum: Int = 0,
        @SerializedName("commentCount")
        var commentNum: Int = 0,
        @SerializedName("uheadimg")
        var userAvatar: String = "",
        var uid: Int = 0,
        @SerializedName("uname")
        var nickname: String = "",
        @SerializedName("urole")
        var role: Int = 0,
        @SerializedName("status")
        var like: Int = 0,
        @SerializedName("is_follow")
        var isFocus: Boolean = false,
        @SerializedName("is_forbidden")
        var banStatus: Int = 0,
        var isReward: Boolean = false,//是否已打赏
        var aid: Int = 0
) : Serializable, Parcelable {
    /**
     * Each read must match writeToParcel field for field, since a Parcel has no keys; adding or
     * moving a field on one side only shifts every later value. Each !! throws if a null string
     * was written.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readByte() != 0.toByte(),
            parcel.readInt(),
            parcel.readByte() != 0.toByte(),
            parcel.readInt()) {
    }

    /**
     * The order here is the wire format, from id to aid, and it must be kept in step with the
     * secondary constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(cover)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
        parcel.writeString(groupName)
        parcel.writeInt(groupId)
        parcel.writeInt(playNum)
        parcel.writeInt(loveNum)
        parcel.writeInt(giftNum)
        parcel.writeInt(commentNum)
        parcel.writeString(userAvatar)
        parcel.writeInt(uid)
        parcel.writeString(nickname)
        parcel.writeInt(role)
        parcel.writeInt(like)
        // Written as 1 or 0; the reader treats any nonzero byte as true.
        parcel.writeByte(if (isFocus) 1 else 0)
        parcel.writeInt(banStatus)
        parcel.writeByte(if (isReward) 1 else 0)
        parcel.writeInt(aid)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object by the name CREATOR when unparceling, so the name must stay;
     * createFromParcel delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<StyleItemBean> {
        override fun createFromParcel(parcel: Parcel): StyleItemBean {
            return StyleItemBean(parcel)
        }

        /**
         * Hands the framework a null-filled array of the requested size to fill.
         */
        override fun newArray(size: Int): Array<StyleItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
