/*
 * Bundles nine display strings and makes them Parcelable by hand. writeToParcel writes the strings
 * in declaration order, and the private Parcel constructor reads them back in that same order
 * through the CREATOR companion.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.view.data

import android.os.Parcel
import android.os.Parcelable

data class DirectorRegisterScreenData(
    val title: String,
    val text: String,
    val textNameInput: String,
    val textSurnameInput: String,
    val textEmailInput: String,
    val textShopInput: String,
    val textJobInput: String,

    val textButton: String,
    val textSnackbar:String
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly: a swapped pair silently swaps fields, and a
     * null read throws through !!.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Adding a field needs a write here and a read in the constructor at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(text)
        dest.writeString(textNameInput)
        dest.writeString(textSurnameInput)
        dest.writeString(textEmailInput)
        dest.writeString(textShopInput)
        dest.writeString(textJobInput)

        dest.writeString(textButton)
        dest.writeString(textSnackbar)


    }

    /**
     * Zero means no file descriptors are contained.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcel looks up
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<DirectorRegisterScreenData> {
        override fun createFromParcel(parcel: Parcel): DirectorRegisterScreenData {
            return DirectorRegisterScreenData(parcel)
        }

        override fun newArray(size: Int): Array<DirectorRegisterScreenData?> {
            return arrayOfNulls(size)
        }
    }

}
