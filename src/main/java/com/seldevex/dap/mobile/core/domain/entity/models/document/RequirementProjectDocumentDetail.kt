/*
 * A project's required document, parcelled by hand so it can travel between screens. writeToParcel
 * and the parcel constructor must keep the same field order: id, name, then the archive flag.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.document

import android.os.Parcel
import android.os.Parcelable

/** A document a project requires; archived ones are no longer asked for. */
data class RequirementProjectDocumentDetail(
    var id: Int = 0,
    var name: String = "",
    var archive: Boolean = false
) : Parcelable {

    /**
     * A null name read back becomes empty. The flag travels as an int, so 1 reads as archived and
     * 0 as not; any other non-zero value also reads as archived.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(if (archive) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RequirementProjectDocumentDetail> {
        override fun createFromParcel(parcel: Parcel) = RequirementProjectDocumentDetail(parcel)
        override fun newArray(size: Int): Array<RequirementProjectDocumentDetail?> = arrayOfNulls(size)
    }
}
