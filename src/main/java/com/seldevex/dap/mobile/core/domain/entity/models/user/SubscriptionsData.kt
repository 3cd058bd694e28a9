/*
 * Carries a user's push and email subscription flags, which Gson reads from JSON. A hand-written
 * Parcelable, not Parcelize, carries them between Android components.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubscriptionsData(
    @SerializedName("id")
    var id: Int,
    @SerializedName("pushSubscriptions")
    var pushSubscriptions: Boolean,
    @SerializedName("emailSubscription")
    var emailSubscription: Boolean,
) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them: the id first, then each
     * flag as one byte, where any nonzero byte means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeByte(if (pushSubscriptions) 1 else 0)
        parcel.writeByte(if (emailSubscription) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this CREATOR to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<SubscriptionsData> {
        override fun createFromParcel(parcel: Parcel): SubscriptionsData {
            return SubscriptionsData(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionsData?> {
            return arrayOfNulls(size)
        }
    }
}
