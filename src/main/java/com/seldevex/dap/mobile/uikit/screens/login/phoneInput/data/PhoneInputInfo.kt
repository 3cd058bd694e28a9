/*
 * Carries the phone input screen's texts as a Parcelable so they can travel in a Bundle or Intent.
 * writeToParcel writes the ten strings in a fixed order and createFromParcel reads them back
 * positionally in that same order, so adding, removing or reordering a field must change both
 * places together.
 */
package com.seldevex.dap.mobile.uikit.screens.login.phoneInput.data

import android.os.Parcel
import android.os.Parcelable

data class PhoneInputInfo(
    val title: String = "",
    val stepTitle: String = "",
    val stepCountTitle: String = "",
    val nextButton: String = "",
    val supportButton: String = "",
    private val agreementText: String = "",
    val phoneLabel: String = "",
    val phoneError: String = "",
    val text: String = "",
    val subtext: String = "",

    ) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PhoneInputInfo> {
        /**
         * Reads use !!, so a null string throws, and an order that differs from writeToParcel
         * shifts values into the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel) = PhoneInputInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<PhoneInputInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(stepTitle)
        dest.writeString(stepCountTitle)
        dest.writeString(nextButton)
        dest.writeString(supportButton)
        dest.writeString(agreementText)
        dest.writeString(phoneLabel)
        dest.writeString(phoneError)
        dest.writeString(text)
        dest.writeString(subtext)
    }
}
