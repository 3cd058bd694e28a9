/*
 * Holds one brand choice for a filter and flattens it into a Parcel so Android can pass it between
 * components. writeToParcel and the nested Creator read and write the same seven values in the
 * same order, and CREATOR in the companion hands that Creator to Android.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.filters

import android.os.Parcel
import android.os.Parcelable

data class MetaBrandData(
    val id: Long = 0,
    val name: String = "",
    val mainIcon: String = "",
    val icon: String = "",
    val priority: Int = 0,
    val showInShortList: Boolean = false,
    val isSelected: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the parcel's layout: the long id, three strings, priority, then the two
     * flags as ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(mainIcon)
        parcel.writeString(icon)
        parcel.writeInt(priority)
        parcel.writeInt(if (showInShortList) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    class Creator : Parcelable.Creator<MetaBrandData> {
        override fun createFromParcel(parcel: Parcel): MetaBrandData {
            return MetaBrandData(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                mainIcon = parcel.readString()!!,
                icon = parcel.readString()!!,
                priority = parcel.readInt(),
                showInShortList = parcel.readInt() != 0,
                isSelected = parcel.readInt() != 0
            )
        }

        /**
         * Android calls this to size arrays of brands; slots start as null until filled.
         */
        override fun newArray(size: Int): Array<MetaBrandData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MetaBrandData> = Creator()
    }
}
