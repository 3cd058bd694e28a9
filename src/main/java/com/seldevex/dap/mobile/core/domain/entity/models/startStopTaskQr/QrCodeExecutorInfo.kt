/*
 * Holds one QR code record for an executor and activity, with its state and expiry text, and moves
 * it through an Android Parcel. Every field defaults to empty text or UNKNOWN. All six values are
 * written and read as strings in one fixed order.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.startStopTaskQr

import android.os.Parcel
import android.os.Parcelable

data class QrCodeExecutorInfo(
    val id: String = "",
    val code: String = "",
    val activityId: String = "",
    val executorId: String = "",
    val state: QRCodeState = QRCodeState.UNKNOWN,
    val expiredAt: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.code)
        dest.writeString(this.activityId)
        dest.writeString(this.executorId)
        // The enum constant name, such as CREATED, is written rather than its lowercase tag, so
        // the reader has to use valueOf and not QRCodeState.getValue.
        dest.writeString(this.state.name)
        dest.writeString(this.expiredAt)
    }

    class Creator : Parcelable.Creator<QrCodeExecutorInfo> {
        override fun createFromParcel(parcel: Parcel): QrCodeExecutorInfo {
            // valueOf restores the state from its stored name, and a name with no matching
            // constant throws IllegalArgumentException.
            return QrCodeExecutorInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                QRCodeState.valueOf(parcel.readString()!!),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<QrCodeExecutorInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QrCodeExecutorInfo> = Creator()
    }
}
