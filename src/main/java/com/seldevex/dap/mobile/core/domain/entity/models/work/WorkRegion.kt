/*
 * Describes a work region with an id, a name, a deleted flag and a mutable selection flag, and
 * lets it pass between Android components as a Parcelable. The parcel constructor reads the fields
 * in the same order that writeToParcel writes them, with each boolean stored as the int 1 or 0.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.work

import android.os.Parcel
import android.os.Parcelable

data class WorkRegion(
    val id: Int = 0,
    val name: String = "",
    val deleted: Boolean = false,
    var selected: Boolean = false
) : Parcelable {

    /**
     * Combines all four fields, including the mutable selected flag, so toggling selection on an
     * instance held in a hash set or map changes its hash.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + deleted.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

    /**
     * A null name in the parcel throws here, because the name property is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(if (deleted) 1 else 0)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WorkRegion> {
        override fun createFromParcel(parcel: Parcel): WorkRegion = WorkRegion(parcel)
        override fun newArray(size: Int): Array<WorkRegion?> = arrayOfNulls(size)
    }
}
