/*
 * Holds an image URL, an optional zoned timestamp and four display strings, and lets them pass
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the six fields in the same order.
 */
package com.seldevex.dap.mobile.uikit.screens.imagePreview.data

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime

data class ImagePreviewDateInfo(
    val url: String = "",
    val date: ZonedDateTime? = null,
    val dateTitle: String = "",
    val dateValue: String = "",
    val timeTitle: String = "",
    val timeValue: String = "",
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        // The timestamp goes through Java serialization rather than a string, and a null date is
        // written as-is.
        dest.writeSerializable(date)
        dest.writeString(dateTitle)
        dest.writeString(dateValue)
        dest.writeString(timeTitle)
        dest.writeString(timeValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImagePreviewDateInfo> {
        /**
         * Reads the fields back in write order, and the date is cast as nullable. Each !! throws
         * if a string slot holds null.
         */
        override fun createFromParcel(parcel: Parcel): ImagePreviewDateInfo {
            return ImagePreviewDateInfo(
                parcel.readString()!!,
                parcel.readSerializable() as ZonedDateTime?,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ImagePreviewDateInfo?> {
            return arrayOfNulls(size)
        }
    }
}
