/*
 * Holds a registration city with a numeric id, optional coordinates and a city name, mapped from
 * JSON by Gson and carried between Android components as a Parcelable. The parcel layout is id,
 * latitude flag and value, longitude flag and value, then city, and Creator reads it back in that
 * exact order.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserRegCityData(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("longitude")
    var longitude: Double? = null,
    @SerializedName("city")
    var city: String = ""
) : Parcelable {

    /**
     * Ignores id, so a city with id 5, no coordinates and an empty name still reports empty.
     */
    fun isEmpty() = latitude == null && longitude == null && city.isEmpty()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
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
        dest.writeString(city)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserRegCityData> {
        override fun createFromParcel(parcel: Parcel): UserRegCityData {
            return UserRegCityData(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserRegCityData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserRegCityData> = Creator()
    }
}
