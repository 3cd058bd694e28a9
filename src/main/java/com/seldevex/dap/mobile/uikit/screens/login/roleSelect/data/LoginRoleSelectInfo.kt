/*
 * Holds six text fields for a login role choice and lets them travel through an Android Parcel.
 * writeToParcel and createFromParcel must handle the fields in the same order, because a Parcel
 * keeps no field names.
 */
package com.seldevex.dap.mobile.uikit.screens.login.roleSelect.data

import android.os.Parcel
import android.os.Parcelable

data class LoginRoleSelectInfo(
    val clientLogin: String,
    val exclamation: String,
    val employeeLoginTitle: String,
    val agreementDescription: String,
    val agreementLink: String,
    val agreementBrowserTitle: String,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<LoginRoleSelectInfo> {
        /**
         * Reads the six strings back in the order writeToParcel wrote them. A null string makes
         * the !! throw.
         */
        override fun createFromParcel(parcel: Parcel) = LoginRoleSelectInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<LoginRoleSelectInfo>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(clientLogin)
        writeString(exclamation)
        writeString(employeeLoginTitle)
        writeString(agreementDescription)
        writeString(agreementLink)
        writeString(agreementBrowserTitle)
    }
}
