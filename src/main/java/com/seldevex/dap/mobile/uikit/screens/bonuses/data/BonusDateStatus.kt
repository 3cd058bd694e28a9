/*
 * Holds a label text with optional text and background colour ints, and makes it Parcelable;
 * writeToParcel writes the text and then each colour, and the Parcel constructor, reached through
 * CREATOR, must read them back in that same order.
 */
package com.seldevex.dap.mobile.uikit.screens.bonuses.data

import android.os.Parcel
import android.os.Parcelable

data class BonusDateStatus(
    val text: String = "",
    val textColor: Int? = null,
    val backgroundColor: Int? = null
) : Parcelable {
    // Each nullable colour is preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(text)
            // For textColor 5 and no background colour, the parcel holds the text, then 1, 5, then
            // 0.
            textColor?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            backgroundColor?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        }
    }

    /**
     * Android looks up the creator through the static field named CREATOR, so this name must stay.
     */
    companion object CREATOR : Parcelable.Creator<BonusDateStatus> {
        override fun createFromParcel(parcel: Parcel): BonusDateStatus {
            return BonusDateStatus(parcel)
        }

        override fun newArray(size: Int): Array<BonusDateStatus?> {
            return arrayOfNulls(size)
        }
    }
}
