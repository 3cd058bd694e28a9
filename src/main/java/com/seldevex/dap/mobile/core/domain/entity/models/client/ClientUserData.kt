/*
 * Extends UserData with a client company and makes the result Parcelable. The parcel constructor
 * calls setupParcel before it reads the company. This matches writeToParcel, which writes the
 * superclass data first and the company last, so reading and writing keep the same order.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.client

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData

class ClientUserData() : UserData() {

    constructor(parcel: Parcel) : this() {
        setupParcel(parcel)
        // From API 33 (Tiramisu) the typed readParcelable overload is used, and older versions use
        // the untyped one.
        clientCompany = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            parcel.readParcelable(ClientCompany::class.java.classLoader, ClientCompany::class.java)
        } else {
            parcel.readParcelable(ClientCompany::class.java.classLoader)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(clientCompany, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ClientUserData> {
        override fun createFromParcel(parcel: Parcel): ClientUserData {
            return ClientUserData(parcel)
        }

        override fun newArray(size: Int): Array<ClientUserData?> {
            return arrayOfNulls(size)
        }
    }
}
