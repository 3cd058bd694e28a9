/*
 * A single selectable value of a requirement, holding an id and its text. Gson fills it from "id"
 * and "value", and it is written to a Parcel by hand.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.requirement

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class RequirementValue() : Parcelable {

    @SerializedName(value = "value")
    var value = ""

    @SerializedName(value = "id")
    var id = 0

    /**
     * Reads in the order writeToParcel writes, id first and then value. Changing the order on one
     * side only would mix up the fields. A null string becomes empty text.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        value = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "RequirementValue(id=$id, value='$value')"
    }

    /**
     * The companion object is named CREATOR so that Android can find it as the Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<RequirementValue> {
        override fun createFromParcel(parcel: Parcel): RequirementValue {
            return RequirementValue(parcel)
        }

        override fun newArray(size: Int): Array<RequirementValue?> {
            return arrayOfNulls(size)
        }
    }


}
