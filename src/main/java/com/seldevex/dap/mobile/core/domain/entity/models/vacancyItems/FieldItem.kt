/*
 * Holds a pair of strings, a title and a value, that can be passed as a Parcelable; writeToParcel
 * and the Parcel constructor use the same order, title then value.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems

import android.os.Parcel
import android.os.Parcelable

data class FieldItem(
    var title: String = "",
    var value: String = "",
) : Parcelable {
    /**
     * Both reads use !!, which holds because writeToParcel writes the two non-null strings.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FieldItem> {
        override fun createFromParcel(source: Parcel): FieldItem = FieldItem(source)

        override fun newArray(size: Int): Array<FieldItem?> = arrayOfNulls(size)
    }
}
