/*
 * Carries a document's id, name, instruction, images, status, rejection reason, type and number
 * between Android components through a Parcel. writeToParcel writes the fields in a fixed order,
 * and the nested Creator reads them back in exactly that order, so the two must change together.
 * Enums travel by their names.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.document

import android.os.Parcel
import android.os.Parcelable

import com.seldevex.dap.mobile.core.domain.entity.enums.DocumentStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.DocumentType

data class DocumentInfo(
    val id: Int = 0,
    var name: String = "",
    val instruction: String = "",
    val images: List<DocumentPhotoImage> = emptyList(),
    var status: DocumentStatus = DocumentStatus.ADD,
    val rejectionReason: String? = "",
    val type: DocumentType = DocumentType.Default,
    val documentNumber: String = ""
) : Parcelable {

    /**
     * The field order here must match the constructor argument order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(instruction)
        // Images are written as a count followed by each image's own parcel data
        dest.writeInt(images.size)
        for (image in images) {
            image.writeToParcel(dest, flags)
        }
        dest.writeString(status.name)
        dest.writeString(rejectionReason)
        dest.writeString(type.name)
        dest.writeString(documentNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DocumentInfo> {
        override fun createFromParcel(parcel: Parcel): DocumentInfo {
            // Only rejectionReason may be read back as null. The other strings use !!, and valueOf
            // throws if an enum name is unknown to the reading side. The image list is rebuilt by
            // reading the count, then calling the image creator that many times.
            return DocumentInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                List(parcel.readInt()) { DocumentPhotoImage.CREATOR.createFromParcel(parcel) },
                DocumentStatus.valueOf(parcel.readString()!!),
                parcel.readString(),
                DocumentType.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DocumentInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentInfo> = Creator()
    }
}
