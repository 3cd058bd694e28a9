/*
 * Parcels one day's type with its selected and enabled flags by writing the enum name and two
 * ints, which CREATOR reads back in the same order.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.requests

import android.os.Parcel
import android.os.Parcelable

data class DayOfWeekItem(
    var type: DayType = DayType.UNDEFINED,
    var selected: Boolean = false,
    var enabled: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored by name, so valueOf throws when the name read back is absent from DayType.
        parcel.writeString(type.name)
        // Written as 1 or 0, and any non-zero int reads back as true.
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DayOfWeekItem> {
        override fun createFromParcel(parcel: Parcel): DayOfWeekItem {
            return DayOfWeekItem(
                DayType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DayOfWeekItem?> {
            return arrayOfNulls(size)
        }
    }

}
