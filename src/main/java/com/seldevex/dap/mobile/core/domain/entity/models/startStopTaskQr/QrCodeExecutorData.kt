/*
 * Carries a uuid and code pair that can pass through an Android Parcel. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.startStopTaskQr

import android.os.Parcel
import android.os.Parcelable

data class QrCodeExecutorData(
    val uuid: String,
    val code: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.uuid)
        dest.writeString(this.code)
    }

    class Creator : Parcelable.Creator<QrCodeExecutorData> {
        override fun createFromParcel(parcel: Parcel): QrCodeExecutorData {
            // Reads the two strings back in write order, uuid first. A null read throws here
            // because both fields are non-null.
            return QrCodeExecutorData(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<QrCodeExecutorData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QrCodeExecutorData> = Creator()
    }
}
