/*
 * Holds a count, which Gson fills from the JSON field "length", and a list of detailed vacancy
 * items. It moves them through a Parcel as the count, then the list size, then each item, and
 * createFromParcel reads them back in that same order.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ListVacancies(
    @SerializedName("length")
    var count: Int,

    @SerializedName("vacancyList")
    var items: List<DetailedVacancyItem>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(count)
        dest.writeInt(items.size)
        for (item in items) {
            dest.writeParcelable(item, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ListVacancies> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ListVacancies {
            val count = parcel.readInt()
            val size = parcel.readInt()
            val items = ArrayList<DetailedVacancyItem?>(size)

            repeat(size) {
                // Each item is read with this class's class loader, and the loop runs once per
                // written size, so an empty list is written as size 0 and reads back empty.
                items.add(parcel.readParcelable(ListVacancies::class.java.classLoader))
            }

            return ListVacancies(count, items as List<DetailedVacancyItem>)
        }

        override fun newArray(size: Int): Array<ListVacancies?> = arrayOfNulls(size)
    }
}
