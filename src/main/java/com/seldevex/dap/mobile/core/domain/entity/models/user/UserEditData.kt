/*
 * Carries a user's editable profile fields, mapped to JSON keys by Gson and passed between Android
 * components as a Parcelable. An instance starts empty, is copied from a UserData, or is rebuilt
 * from a Parcel through CREATOR. writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class UserEditData() : Parcelable {

    @SerializedName("address")
    var address: String? = null

    @SerializedName("email")
    var email: String = ""

    @SerializedName("firstName")
    var firstName: String = ""

    @SerializedName("lastName")
    var lastName: String = ""

    @SerializedName("logo")
    var logo: String? = null

    @SerializedName("middleName")
    var middleName: String? = null

    @SerializedName("phone")
    var phone: String = ""

    @SerializedName("uuid")
    var uuid: String = ""

    @SerializedName("latitude")
    var latitude: Double = 0.0

    @SerializedName("longitude")
    var longitude: Double = 0.0

    /**
     * Names fall back to an empty string when UserData has none, and logo is set to null, so a
     * copied record has no logo until one is assigned.
     */
    constructor(userData: UserData) : this() {
        this.address = userData.address
        this.email = userData.email
        this.firstName = userData.firstName ?: ""
        this.lastName = userData.lastName ?: ""
        this.logo = null
        this.middleName = userData.middleName
        this.phone = userData.phone
        this.uuid = userData.uuid
        this.latitude = userData.latitude
        this.longitude = userData.longitude
    }

    /**
     * Reads fields in the same order writeToParcel writes them: eight strings, then two doubles. A
     * null string for a non-null field becomes an empty string.
     */
    constructor(parcel: Parcel) : this() {
        address = parcel.readString()
        email = parcel.readString() ?: ""
        firstName = parcel.readString() ?: ""
        lastName = parcel.readString() ?: ""
        logo = parcel.readString()
        middleName = parcel.readString()
        phone = parcel.readString() ?: ""
        uuid = parcel.readString() ?: ""
        latitude = parcel.readDouble()
        longitude = parcel.readDouble()
    }

    /**
     * This order must match the Parcel constructor, so adding or moving a field means changing
     * both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(address)
            writeString(email)
            writeString(firstName)
            writeString(lastName)
            writeString(logo)
            writeString(middleName)
            writeString(phone)
            writeString(uuid)
            writeDouble(latitude)
            writeDouble(longitude)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserEditData> {
        override fun createFromParcel(parcel: Parcel): UserEditData {
            return UserEditData(parcel)
        }

        override fun newArray(size: Int): Array<UserEditData?> {
            return arrayOfNulls(size)
        }
    }


}
