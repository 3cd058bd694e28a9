/*
 * Holds one category choice for a filter, with a description and icon, and serializes it for
 * Android through a Parcel. The write and read paths mirror each other field by field, so adding,
 * removing or reordering a field in one without the other shifts every later read and corrupts the
 * object.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.filters

import android.os.Parcel
import android.os.Parcelable

data class MetaCategoryData(
    val id: Long = 0,
    val name: String = "",
    val description: String = "",
    val icon: String = "",
    val priority: Int = 0,
    val showInShortList: Boolean = false,
    val isSelected: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id, name, description, icon, priority, then the short-list and selected flags, each
     * flag as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(icon)
        parcel.writeInt(priority)
        parcel.writeInt(if (showInShortList) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    class Creator : Parcelable.Creator<MetaCategoryData> {
        override fun createFromParcel(parcel: Parcel): MetaCategoryData {
            return MetaCategoryData(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                description = parcel.readString()!!,
                icon = parcel.readString()!!,
                priority = parcel.readInt(),
                showInShortList = parcel.readInt() != 0,
                isSelected = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MetaCategoryData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * CREATOR must be a static field named exactly this for Android to rebuild a
         * MetaCategoryData from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MetaCategoryData> = Creator()
    }
}
