/*
 * Collects the personal details sent at registration: names, optional coordinates, phone, email
 * and an installation id, with Gson keys matching the property names. As a Parcelable it writes
 * three name strings, two flag-prefixed coordinates and three more strings, and Creator rebuilds
 * it by reading in that sequence. Adding or reordering a property needs the same change in
 * writeToParcel, the Creator call and the constructor's argument order.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserRegistrationData(
    @SerializedName("firstName")
    var firstName: String = "",
    @SerializedName("lastName")
    var lastName: String = "",
    @SerializedName("middleName")
    var middleName: String = "",
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("longitude")
    var longitude: Double? = null,
    @SerializedName("phone")
    var phone: String = "",
    @SerializedName("email")
    var email: String = "",
    @SerializedName("installationId")
    var installationId: String = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(middleName)
        // A 0 flag stands for null and no double follows; otherwise the flag is 1 and the value
        // comes next, so latitude 55.7 is written as 1 then 55.7.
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
        dest.writeString(phone)
        dest.writeString(email)
        dest.writeString(installationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserRegistrationData> {
        override fun createFromParcel(parcel: Parcel): UserRegistrationData {
            // The !! on each readString holds because the writer only writes non-null String
            // properties.
            return UserRegistrationData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserRegistrationData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserRegistrationData> = Creator()
    }
}
