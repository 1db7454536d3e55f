/*
 * Carries one review: who wrote it, its text, an attached file URL, a score, a creation time and a
 * user id. Gson fills it from the JSON names in the annotations, and the Parcelable members let it
 * cross Android component boundaries. Writing and reading the parcel must use the same field
 * order.
 */
package com.if1001.shuixibao.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReviewEntity(@SerializedName("nickname") var name: String? = null,
                        @SerializedName("headimg") var avatarUrl: String? = null,
                        @SerializedName("content") var content: String? = null,
                        @SerializedName("file_url") var url: String? = null,
                        @SerializedName("score") var score: String? = null,
                        @SerializedName("create_at") var time: Long = 0,
                        @SerializedName("uid") var uid: Int = 0) : BaseMediaEntity(), Serializable, Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them: five strings, then a long,
     * then an int. A string read as null stays null, because the string properties are nullable.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readInt()) {
    }

    /**
     * Writes only the seven constructor properties. Any field added later must go into this method
     * and the parcel constructor at the same position, or every field after it will be read into
     * the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(avatarUrl)
        parcel.writeString(content)
        parcel.writeString(url)
        parcel.writeString(score)
        parcel.writeLong(time)
        parcel.writeInt(uid)
    }

    /**
     * Zero means the parcel contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through the name CREATOR when it rebuilds a ReviewEntity from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<ReviewEntity> {
        override fun createFromParcel(parcel: Parcel): ReviewEntity {
            return ReviewEntity(parcel)
        }

        override fun newArray(size: Int): Array<ReviewEntity?> {
            return arrayOfNulls(size)
        }
    }

}
