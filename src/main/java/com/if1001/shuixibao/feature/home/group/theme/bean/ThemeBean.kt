/*
 * Holds one theme item mapped from JSON by Gson, whose SerializedName keys differ from the
 * property names (title to name, customs to level). It is Serializable and Parcelable; the Parcel
 * constructor must read fields in exactly the order writeToParcel writes them. isClock travels as
 * one byte, 1 or 0, and any nonzero byte reads back as true.
 */
package com.if1001.shuixibao.feature.home.group.theme.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ThemeBean(@SerializedName("id")var id: Int,
                     @SerializedName("cid")var cid: Int,
                     @SerializedName("title")var name: String?,
                     @SerializedName("master_img")var imageUrl: String?,
                     @SerializedName("is_free")var isFree: Int,
                     @SerializedName("customs")var level: Int,
                     @SerializedName("price")var price: String?,
                     @SerializedName("is_clock")var isClock: Boolean): Serializable, Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(cid)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeInt(isFree)
        parcel.writeInt(level)
        parcel.writeString(price)
        parcel.writeByte(if (isClock) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild items.
     */
    companion object CREATOR : Parcelable.Creator<ThemeBean> {
        override fun createFromParcel(parcel: Parcel): ThemeBean {
            return ThemeBean(parcel)
        }

        override fun newArray(size: Int): Array<ThemeBean?> {
            return arrayOfNulls(size)
        }
    }
}
