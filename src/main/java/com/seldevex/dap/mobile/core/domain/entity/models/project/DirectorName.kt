/*
 * Holds a director's id and three name parts. Gson maps them to JSON keys with the same names, and
 * they pass between Android components as a Parcel. The creator reads an int and then three
 * strings in the order writeToParcel writes them.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.project

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DirectorName(
    @SerializedName("id") val id: Int,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("middleName") val middleName: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DirectorName> {
        /**
         * Any change to the write order in writeToParcel must be mirrored in this read order.
         */
        override fun createFromParcel(parcel: Parcel): DirectorName = DirectorName(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<DirectorName?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(middleName)
    }
}
