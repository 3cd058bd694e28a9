/*
 * Carries one outlet suggestion (id, name, address, shop and selection state) that can be passed
 * in a Parcel. writeToParcel and Creator.createFromParcel handle the fields in one fixed order,
 * with the boolean stored as an int.
 */
package com.seldevex.dap.mobile.uikit.screens.project.data

import android.os.Parcel
import android.os.Parcelable

data class OutletSuggestItem(
    val outletId: Long = 0,
    val outletName: String = "",
    val outletAddress: String = "",
    val outletShop: String = "",
    val isSelected: Boolean = false
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(outletId)
        parcel.writeString(outletName)
        parcel.writeString(outletAddress)
        parcel.writeString(outletShop)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OutletSuggestItem> {
        override fun createFromParcel(parcel: Parcel): OutletSuggestItem {
            // Reads back in write order; each !! throws if a null string is read, which these
            // non-null fields never produce.
            return OutletSuggestItem(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OutletSuggestItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OutletSuggestItem> = Creator()
    }
}
