/*
 * Holds a registration address with optional coordinates, address text and id, which Gson maps
 * from the annotated JSON keys and Android can pass through a Parcel. writeToParcel and
 * Creator.createFromParcel must keep the same field order: each coordinate as an int presence flag
 * followed by its double only when the flag is 1, then address, then id.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserRegAddressData(
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("longitude")
    var longitude: Double? = null,
    @SerializedName("address")
    var address: String = "",
    @SerializedName("id")
    var id: String = ""
) : Parcelable {

    /**
     * True only when both coordinates are null and both strings are empty, so an address of a
     * single space counts as filled.
     */
    fun isEmpty() = latitude == null && longitude == null && address.isEmpty() && id.isEmpty()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (latitude == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(latitude!!)
        }
        if (longitude == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(longitude!!)
        }
        dest.writeString(address)
        dest.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserRegAddressData> {
        override fun createFromParcel(parcel: Parcel): UserRegAddressData {
            // Reads in write order; any nonzero flag means a double follows, so the two
            // differently phrased flag checks behave the same.
            return UserRegAddressData(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserRegAddressData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserRegAddressData> = Creator()
    }
}
