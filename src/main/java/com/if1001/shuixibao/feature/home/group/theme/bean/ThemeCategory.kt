/*
 * Holds one theme category mapped from JSON by Gson, renaming keys such as urole to role, num to
 * levelLimit, circle_theme_count to count and completed to completeLevel. Like ThemeBean it is
 * both Serializable and Parcelable, so it can be passed in an Intent either way. Its three String
 * fields are declared non-null, so the Parcel constructor asserts each read string with !!. Eleven
 * fields are written and read in one fixed order: eight Ints interleaved with those three Strings.
 */
package com.if1001.shuixibao.feature.home.group.theme.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ThemeCategory(@SerializedName("id")
                          var id: Int,
                          @SerializedName("uid")
                          var uid: Int,
                          @SerializedName("urole")
                          var role: Int,
                          @SerializedName("category_name")
                          var name: String,
                          @SerializedName("is_free")
                          var is_free: Int,
                          @SerializedName("price")
                          var price: String,
                          @SerializedName("image_file_url")
                          var imageUrl: String,
                          @SerializedName("theme_type")
                          var type: Int,
                          @SerializedName("num")
                          var levelLimit: Int,
                          @SerializedName("circle_theme_count")
                          var count: Int,
                          @SerializedName("completed")
                          var completeLevel: Int): Serializable, Parcelable {

    /**
     * The read order here must mirror writeToParcel exactly; swapping two Int reads would pass
     * silently but fill the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()) {
    }

    /**
     * Changing this write order requires the same change in the Parcel constructor above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(uid)
        parcel.writeInt(role)
        parcel.writeString(name)
        parcel.writeInt(is_free)
        parcel.writeString(price)
        parcel.writeString(imageUrl)
        parcel.writeInt(type)
        parcel.writeInt(levelLimit)
        parcel.writeInt(count)
        parcel.writeInt(completeLevel)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable needs this creator under the name CREATOR to rebuild categories and arrays of
     * them.
     */
    companion object CREATOR : Parcelable.Creator<ThemeCategory> {
        override fun createFromParcel(parcel: Parcel): ThemeCategory {
            return ThemeCategory(parcel)
        }

        override fun newArray(size: Int): Array<ThemeCategory?> {
            return arrayOfNulls(size)
        }
    }
}
