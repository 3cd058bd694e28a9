/*
 * Maps a project document from JSON with Gson using its SerializedName keys, and can also be
 * written to a Parcel. The archive flag is stored as an int. The nested detail object is written
 * and read inline after the flag, so its own parcel layout must match on both sides.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.document

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RequirementProjectDocument(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("archive")
    var archive: Boolean = false,
    @SerializedName("requirementDocument")
    var requirementDocument: RequirementProjectDocumentDetail = RequirementProjectDocumentDetail()
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        // Parcel has no boolean write here, so true becomes 1 and false becomes 0.
        dest.writeInt(if (archive) 1 else 0)
        requirementDocument.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RequirementProjectDocument> {
        /**
         * Reading any nonzero int as archive gives true. For example, 1 gives true and 0 gives
         * false.
         */
        override fun createFromParcel(parcel: Parcel): RequirementProjectDocument {
            return RequirementProjectDocument(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                RequirementProjectDocumentDetail.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RequirementProjectDocument?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequirementProjectDocument> = Creator()
    }
}
