/*
 * Holds the seven strings of text shown on the director code screen and lets Android pass them
 * through a Parcel. writeToParcel writes the fields in declaration order and createFromParcel
 * reads them back in that same order, so both lists must change together whenever a field is
 * added, removed or moved. Every field defaults to an empty string.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.view.data

import android.os.Parcel
import android.os.Parcelable

data class DirectorCodeScreenData(
    val title: String = "",
    val text: String = "",
    val textInput: String = "",
    val textSupportLink: String = "",
    val textButton: String = "",
    val textLink: String = "",
    val textSnackbar: String = "",
): Parcelable {
    companion object CREATOR : Parcelable.Creator<DirectorCodeScreenData> {
        /**
         * Each readString()!! relies on writeToParcel having written a non-null string in that
         * slot, which holds because every field is a non-null String.
         */
        override fun createFromParcel(parcel: Parcel) = DirectorCodeScreenData(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<DirectorCodeScreenData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(text)
        dest.writeString(textInput)
        dest.writeString(textSupportLink)
        dest.writeString(textButton)
        dest.writeString(textLink)
        dest.writeString(textSnackbar)
    }
}
