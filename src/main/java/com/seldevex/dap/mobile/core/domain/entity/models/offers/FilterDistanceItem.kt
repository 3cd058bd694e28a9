/*
 * Describes the reference point for a distance filter: its optional coordinates, a label and the
 * kind of point, and makes it Parcelable. Each nullable coordinate is written as an int flag, with
 * the double following only when the flag is 1. createFromParcel reads that flag first to decide
 * whether a double follows. Both sides must therefore keep the same field order, or every later
 * read shifts.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.offers

import android.os.Parcel
import android.os.Parcelable

data class FilterDistanceItem(
    var latitude: Double? = null,
    var longitude: Double? = null,
    var name: String = "",
    var type: FilterDistanceType = FilterDistanceType.UNDEFINED
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // a leading 0/1 marks whether the nullable value follows
        if(latitude == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(latitude!!)
        }
        if(longitude == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(longitude!!)
        }
        dest.writeString(name)
        // The enum is stored by its name and restored with valueOf, which throws if the string
        // matches no FilterDistanceType constant.
        dest.writeString(type.name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FilterDistanceItem> {
        override fun createFromParcel(parcel: Parcel) = FilterDistanceItem(
            latitude = if(parcel.readInt() == 0) null else parcel.readDouble(),
            longitude = if(parcel.readInt() == 0) null else parcel.readDouble(),
            name = parcel.readString()!!,
            type = FilterDistanceType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<FilterDistanceItem>(size)
    }
}
