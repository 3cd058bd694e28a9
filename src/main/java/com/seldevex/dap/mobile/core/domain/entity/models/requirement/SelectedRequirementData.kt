/*
 * Records which value ids were picked for one requirement. Gson writes and reads it under the
 * names "requirementId" and "requirementValueIds", and it is written to a Parcel by hand.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.requirement

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SelectedRequirementData() : Parcelable {

    @SerializedName("requirementValueIds")
    var requirementValues: List<Int> = arrayListOf()

    @SerializedName("requirementId")
    var id = 0

    constructor(id: Int, requirementValues: List<Int>) : this() {
        this.id = id
        this.requirementValues = requirementValues
    }

    /**
     * Reads the id and then the int array, matching the order in writeToParcel. A null array
     * becomes an empty list.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        requirementValues = parcel.createIntArray()?.toList() ?: arrayListOf()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Parcel writes primitive arrays, so the list is copied into an IntArray first, and the
        // order of the ids is kept.
        parcel.writeIntArray(requirementValues.toIntArray())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectedRequirementData> {
        override fun createFromParcel(parcel: Parcel): SelectedRequirementData {
            return SelectedRequirementData(parcel)
        }

        override fun newArray(size: Int): Array<SelectedRequirementData?> {
            return arrayOfNulls(size)
        }
    }
}
