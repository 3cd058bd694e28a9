/*
 * Carries one director entry that can be passed in a Parcel; writeToParcel and
 * Creator.createFromParcel must keep the same field order. directorNameString builds the display
 * label from the name and count.
 */
package com.seldevex.dap.mobile.uikit.screens.project.data

import android.os.Parcel
import android.os.Parcelable

data class DirectorItem(
    val directorId: Int = 0,
    val directorName: String = "",
    val count: Int? = null,
    val enabled: Boolean = false
): Parcelable {
    /**
     * Name "A" with count 3 gives "A +3"; a count of 0 or null gives plain "A".
     */
    val directorNameString: String
        get() = if (count != null && count > 0)
            "$directorName +$count"
        else
            directorName

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(directorId)
        parcel.writeString(directorName)
        // A presence flag precedes the optional count
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DirectorItem> {
        override fun createFromParcel(parcel: Parcel): DirectorItem {
            // Arguments are evaluated left to right, so the flag is read before the optional
            // count, and an absent count consumes no extra int.
            return DirectorItem(
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DirectorItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DirectorItem> = Creator()
    }
}
