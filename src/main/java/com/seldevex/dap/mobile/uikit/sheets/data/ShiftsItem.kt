/*
 * Parcelable record of one shift with two ids, a text and an accept outcome. writeToParcel and the
 * private Parcel constructor must keep the same field order, and CREATOR connects them for
 * Android.
 */
package com.seldevex.dap.mobile.uikit.sheets.data

import android.os.Parcel
import android.os.Parcelable

data class ShiftsItem(
    val id: Int = 0,
    val vacancyId: Int = 0,
    val text: String = "",
    val state: ShiftsAcceptState = ShiftsAcceptState.Success
) : Parcelable {
    /**
     * Reads fields in write order; a null text or an unknown state name throws here.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        ShiftsAcceptState.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(vacancyId)
        parcel.writeString(text)
        // The enum travels as its name, so a renamed constant fails valueOf.
        parcel.writeString(state.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShiftsItem> = object : Parcelable.Creator<ShiftsItem> {
            override fun createFromParcel(parcel: Parcel) = ShiftsItem(parcel)
            override fun newArray(size: Int): Array<ShiftsItem?> = arrayOfNulls(size)
        }
    }
}
