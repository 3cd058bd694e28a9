/*
 * Describes a duration range filter with optional from and to bounds, an any flag, a selected flag
 * and a display name, and lets it cross an Android Parcel. Each nullable bound is written with a
 * presence marker, and the flags are written as 0 or 1 ints. Creator must therefore consume the
 * ints in exactly the sequence that writeToParcel produced them.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.timeFilters

import android.os.Parcel
import android.os.Parcelable

data class TimeDurationFilter(
    val from: Int? = null,
    val to: Int? = null,
    val any: Boolean = false,
    var selected: Boolean = false,
    var name: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 marks a missing value; a 1 is followed by the value itself
        if (this.from == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.from)
        }
        if (this.to == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.to)
        }
        // Booleans are written as ints, with 1 for true and 0 for false, and any nonzero value
        // reads back as true.
        dest.writeInt(if (this.any) 1 else 0)
        dest.writeInt(if (this.selected) 1 else 0)
        dest.writeString(this.name)
    }

    class Creator : Parcelable.Creator<TimeDurationFilter> {
        override fun createFromParcel(parcel: Parcel): TimeDurationFilter {
            // Each bound reads its marker first and only then its value. For from = null and to =
            // 30, the parcel holds 0, then 1 and 30, and this rebuilds null and 30.
            return TimeDurationFilter(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TimeDurationFilter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeDurationFilter> = Creator()
    }
}
