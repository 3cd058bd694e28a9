/*
 * Describes a start-time range filter with optional ZonedDateTime bounds, an any flag, a selected
 * flag and a name, and lets it travel through an Android Parcel. The bounds are stored with Java
 * serialization, which can carry null itself, so no presence marker is needed here.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.timeFilters

import android.os.Parcel
import android.os.Parcelable

import java.time.ZonedDateTime

data class TimeStartFilter(
    val from: ZonedDateTime? = null,
    val to: ZonedDateTime? = null,
    val any: Boolean = false,
    var selected: Boolean = false,
    var name: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The bounds are written first, so the reader must take the two serialized values before
        // the ints and the name.
        dest.writeSerializable(this.from)
        dest.writeSerializable(this.to)
        dest.writeInt(if (this.any) 1 else 0)
        dest.writeInt(if (this.selected) 1 else 0)
        dest.writeString(this.name)
    }

    class Creator : Parcelable.Creator<TimeStartFilter> {
        override fun createFromParcel(parcel: Parcel): TimeStartFilter {
            // The casts to ZonedDateTime? let a null bound come back as null, and the reads follow
            // the write order from, to, any, selected, name.
            return TimeStartFilter(
                parcel.readSerializable() as ZonedDateTime?,
                parcel.readSerializable() as ZonedDateTime?,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TimeStartFilter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeStartFilter> = Creator()
    }
}
