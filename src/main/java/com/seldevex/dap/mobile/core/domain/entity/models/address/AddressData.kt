/*
 * Holds a named place with an id and optional coordinates, and implements Parcelable by hand.
 * writeToParcel writes name, id, then a flag and a value for each coordinate, and createFromParcel
 * must read them back in exactly that order.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.address

import android.os.Parcel
import android.os.Parcelable

data class AddressData(
    var name: String = "",
    var id: String = "",
    var latitude: Double? = null,
    var longitude: Double? = null
) : Parcelable
{
    companion object CREATOR : Parcelable.Creator<AddressData> {
        override fun createFromParcel(source: Parcel): AddressData {
            // Arguments follow the write order, so reordering either side without the other
            // misreads every later field.
            return AddressData(
                source.readString()!!,
                source.readString()!!,
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble()
            )
        }

        override fun newArray(size: Int): Array<AddressData?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(id)
        // Each coordinate is written as a presence flag followed by its value
        if(latitude == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(latitude!!) }
        // The !! is needed because a var property cannot be smart-cast; the null check just before
        // means it cannot throw here.
        if(longitude == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(longitude!!) }
    }

    override fun toString(): String {
        return "AddressData(name='$name', id='$id', latitude=$latitude, longitude=$longitude)"
    }
}
