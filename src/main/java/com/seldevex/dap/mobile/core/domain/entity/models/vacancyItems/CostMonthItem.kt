/*
 * Represents a from–to range of doubles, both zero by default, that can be passed as a Parcelable.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems

import android.os.Parcel
import android.os.Parcelable

data class CostMonthItem(
    val from: Double = 0.toDouble(),
    val to: Double = 0.toDouble()
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CostMonthItem> = object : Parcelable.Creator<CostMonthItem> {
            override fun createFromParcel(source: Parcel): CostMonthItem = CostMonthItem(source)
            override fun newArray(size: Int): Array<CostMonthItem?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads from, then to, mirroring writeToParcel; if either order changes, the two bounds come
     * back swapped.
     */
    constructor(source: Parcel) : this(
        source.readDouble(),
        source.readDouble()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeDouble(from)
        writeDouble(to)
    }
}
