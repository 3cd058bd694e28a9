/*
 * Wraps a single vacancy id, defaulting to 0, as a Parcelable. The parcel holds only that one int,
 * written by writeToParcel and read back by createFromParcel.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.offers

import android.os.Parcel
import android.os.Parcelable

data class FilterOverbookingItem(
    var vacancyId: Int = 0,
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(vacancyId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FilterOverbookingItem> {
        override fun createFromParcel(parcel: Parcel) = FilterOverbookingItem(
            vacancyId = parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<FilterOverbookingItem>(size)
    }
}
