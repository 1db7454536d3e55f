/*
 * Holds one category and subcategory pair, each with an id and a name, and can be passed as either
 * Serializable or Parcelable. The Parcel constructor and writeToParcel must keep the same field
 * order: int, string, int, string. CREATOR rebuilds instances through that constructor.
 */
package com.if1001.shuixibao.feature.home.group.buildGroup.groupCategory

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class GroupCategory(
    var categoryId: Int,
    var categoryName: String?,
    var subCategoryId: Int,
    var subCategoryName: String?
) : Serializable, Parcelable {
    /**
     * The names are nullable because readString returns null when a null string was written.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readInt(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(categoryId)
        dest.writeString(categoryName)
        dest.writeInt(subCategoryId)
        dest.writeString(subCategoryName)
    }

    /**
     * Nothing here is a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupCategory> = object : Parcelable.Creator<GroupCategory> {
            override fun createFromParcel(source: Parcel): GroupCategory {
                return GroupCategory(source)
            }

            override fun newArray(size: Int): Array<GroupCategory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
