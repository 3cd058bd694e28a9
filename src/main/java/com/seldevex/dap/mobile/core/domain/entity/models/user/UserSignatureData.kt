/*
 * Holds a user's signature file details: Gson fills it from JSON by the serialized names, and it
 * can be passed as a Parcelable. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserSignatureData(

    @SerializedName("contentType")
    val contentType: String?,

    @SerializedName("extension")
    val extension: String?,

    @SerializedName("fileName")
    val fileName: String?,

    @SerializedName("fileType")
    val fileType: String,

    @SerializedName("id")
    val id: Int

) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UserSignatureData> = object : Parcelable.Creator<UserSignatureData> {
            override fun createFromParcel(source: Parcel): UserSignatureData = UserSignatureData(source)
            override fun newArray(size: Int): Array<UserSignatureData?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads three nullable strings, then fileType, then id; fileType is asserted non-null, so a
     * parcel holding null there throws instead of building the object.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()!!,
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(contentType)
        writeString(extension)
        writeString(fileName)
        writeString(fileType)
        writeInt(id)
    }
}
