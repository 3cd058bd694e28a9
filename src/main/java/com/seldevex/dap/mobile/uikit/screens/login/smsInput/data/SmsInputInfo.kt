/*
 * Carries the texts and settings of a code-entry screen and moves them through a Parcel. Every
 * field has a default, so an empty instance can stand in before real data is set. The strings, the
 * Int length and the enum are written and read back in one fixed sequence.
 */
package com.seldevex.dap.mobile.uikit.screens.login.smsInput.data

import android.os.Parcel
import android.os.Parcelable

data class SmsInputInfo(
    val title: String = "",
    val subtitle: String = "",
    val stepTitle: String = "",
    val text: String = "",
    val resendButton: String = "",
    val supportButton: String = "",
    val length: Int = 6,
    val subtext: String = "",
    val mask: String = "",
    val type: SmsInputType = SmsInputType.Sms,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<SmsInputInfo> {
        /**
         * Reads back in writeToParcel's order. The enum is rebuilt from the name it was written
         * with, so a name that matches no SmsInputType constant makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): SmsInputInfo = parcel.run {
            SmsInputInfo(
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readInt(),
                readString()!!,
                readString()!!,
                SmsInputType.valueOf(readString()!!),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SmsInputInfo>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(title)
        writeString(subtitle)
        writeString(stepTitle)
        writeString(text)
        writeString(resendButton)
        writeString(supportButton)
        writeInt(length)
        writeString(subtext)
        writeString(mask)
        writeString(type.name)
    }
}
