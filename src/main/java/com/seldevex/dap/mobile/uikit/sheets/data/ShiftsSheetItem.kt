/*
 * Parcelable description of a sheet that lists shifts split into success and error lists, with
 * titles, button labels and an overall ShiftsState. writeToParcel writes fields in a fixed order,
 * and the private Parcel constructor reads them back in that same order, rebuilding each
 * ShiftsItem through its CREATOR, so both sides must change together.
 */
package com.seldevex.dap.mobile.uikit.sheets.data

import android.os.Parcel
import android.os.Parcelable

data class ShiftsSheetItem(
    val offerId: Int = 0,
    val title: String = "",
    val subtitleSuccess: String = "",
    val subtitleError: String = "",
    val listSuccess: List<ShiftsItem> = emptyList(),
    val listError: List<ShiftsItem> = emptyList(),
    val buttonMain: String = "",
    val buttonAdditional: String = "",
    val buttonInstructions: String = "",
    val state: ShiftsState = ShiftsState.SuccessAll
) : Parcelable {
    // Lists are stored as a count followed by the items, without per-item null markers
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        List(parcel.readInt()) { ShiftsItem.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { ShiftsItem.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        ShiftsState.valueOf(parcel.readString()!!)
    )

    /**
     * Example: two success items and no error items write 2, both items, then 0, and after that
     * the button strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(offerId)
        parcel.writeString(title)
        parcel.writeString(subtitleSuccess)
        parcel.writeString(subtitleError)
        parcel.writeInt(listSuccess.size)
        for (item in listSuccess) {
            // Items are written inline rather than through writeParcelable, matching the
            // constructor's direct ShiftsItem.CREATOR reads.
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(listError.size)
        for (item in listError) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(buttonMain)
        parcel.writeString(buttonAdditional)
        parcel.writeString(buttonInstructions)
        // Stored by name; reading throws if ShiftsState has no constant with that name.
        parcel.writeString(state.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShiftsSheetItem> = object : Parcelable.Creator<ShiftsSheetItem> {
            override fun createFromParcel(parcel: Parcel) = ShiftsSheetItem(parcel)
            override fun newArray(size: Int): Array<ShiftsSheetItem?> = arrayOfNulls(size)
        }
    }
}
