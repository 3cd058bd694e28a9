/*
 * Holds one mall choice for a filter, with its priority, short-list flag and selection state, and
 * lets Android pass it through a Parcel. writeToParcel writes all seven fields in a fixed order
 * and Creator reads them back in that same order, so the two must change together.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.filters

import android.os.Parcel
import android.os.Parcelable

data class MallData(
    val id: Long = 0,
    val name: String = "",
    val mainIcon: String = "",
    val address: String = "",
    val priority: Int = 0,
    val showInShortList: Boolean = false,
    val isSelected: Boolean = false
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(mainIcon)
        parcel.writeString(address)
        parcel.writeInt(priority)
        // Booleans go as ints, 1 for true and 0 for false; the Creator reads any non-zero int as
        // true.
        parcel.writeInt(if (showInShortList) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MallData> {
        override fun createFromParcel(parcel: Parcel): MallData {
            return MallData(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                mainIcon = parcel.readString()!!,
                address = parcel.readString()!!,
                priority = parcel.readInt(),
                showInShortList = parcel.readInt() != 0,
                isSelected = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MallData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is how Android finds the creator
         * when it rebuilds a MallData.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MallData> = Creator()
    }
}
