/*
 * Holds one image's id and URL and parcels them as an int followed by a string. The Creator reads
 * them back in the same order.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.document

import android.os.Parcel
import android.os.Parcelable

data class DocumentPhotoImage(
    var id: Int = 0,
    var url: String = "",
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DocumentPhotoImage> {
        /**
         * DocumentInfo reads images back to back, so this must consume exactly the two values
         * written. A null url fails on !!.
         */
        override fun createFromParcel(parcel: Parcel): DocumentPhotoImage {
            return DocumentPhotoImage(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DocumentPhotoImage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentPhotoImage> = Creator()
    }
}
