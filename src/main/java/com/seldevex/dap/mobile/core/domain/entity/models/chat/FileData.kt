/*
 * Holds a file's url, content type, name and image URI, read from JSON by Gson and passed as a
 * Parcelable. The Parcel constructor reads four strings in the order writeToParcel writes them,
 * and the companion CREATOR builds each instance through that constructor.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.chat

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FileData(
    @SerializedName("url")
    var url: String = "",
    @SerializedName("contentType")
    var contentType: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("imageUri")
    var imageUri:String = ""
) : Parcelable {

    /**
     * Starts from the empty-string defaults and then overwrites them. orEmpty turns a null read
     * from the parcel into "", so the properties stay non-null.
     */
    constructor(parcel: Parcel) : this() {
        url = parcel.readString().orEmpty()
        contentType = parcel.readString().orEmpty()
        name = parcel.readString().orEmpty()
        imageUri = parcel.readString().orEmpty()
    }

    /**
     * The order must match the Parcel constructor: url, contentType, name, imageUri.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(contentType)
        parcel.writeString(name)
        parcel.writeString(imageUri)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileData) return false

        if (url != other.url) return false
        if (contentType != other.contentType) return false
        if (name != other.name) return false
        if (imageUri != other.imageUri) return false

        return true
    }

    /**
     * Folds the four non-null strings with multiplier 31, matching the fields equals compares.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + contentType.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + imageUri.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<FileData> {
        override fun createFromParcel(parcel: Parcel): FileData = FileData(parcel)

        override fun newArray(size: Int): Array<FileData?> = arrayOfNulls(size)
    }
}
