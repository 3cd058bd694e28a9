/*
 * Carries one grouped vacancy with its position id, coordinates, responsibility text and suggested
 * requests, filled by Gson from the JSON keys named in SerializedName. For Parcel transport,
 * writeToParcel writes the fields in one fixed order and CREATOR.createFromParcel reads them back
 * in exactly that order, so a field added to one must go at the same place in the other.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class DetailedGroupedVacancyItem(
        var groupedVacancyItem: GroupedVacancyItem,
        @SerializedName("positionId")
        var positionId: Int,
        @SerializedName("latitude")
        var latitude: Double,
        @SerializedName("longitude")
        var longitude: Double,
        @SerializedName("responsibility")
        var responsibility: String,
        @SerializedName("requests")
        var requests: List<SuggestVacancy>
) : Parcelable {

    /**
     * Builds an instance with zero id and coordinates, an empty responsibility, a default
     * GroupedVacancyItem and an empty mutable request list.
     */
    constructor() : this(
            groupedVacancyItem = GroupedVacancyItem(),
            positionId = 0,
            latitude = 0.0,
            longitude = 0.0,
            responsibility = "",
            requests = ArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested item is written inline with no class marker, so it must be read back at this
        // same position by GroupedVacancyItem.CREATOR directly.
        groupedVacancyItem.writeToParcel(parcel, flags)
        parcel.writeInt(positionId)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(responsibility)
        // The list is written as its size followed by each element
        parcel.writeInt(requests.size)
        for (request in requests) {
            // writeParcelable puts each element's class name before its data, which is why reading
            // them needs a class loader.
            parcel.writeParcelable(request, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DetailedGroupedVacancyItem> {
        override fun createFromParcel(parcel: Parcel): DetailedGroupedVacancyItem {
            val groupedVacancyItem = GroupedVacancyItem.CREATOR.createFromParcel(parcel)
            val positionId = parcel.readInt()
            val latitude = parcel.readDouble()
            val longitude = parcel.readDouble()
            val responsibility = parcel.readString()!!
            val requestCount = parcel.readInt()
            val requests = ArrayList<SuggestVacancy?>(requestCount)
            for (i in 0 until requestCount) {
                // Reads exactly requestCount records; with a stored count of 2, two
                // class-name-plus-data entries are consumed, and this class's loader resolves the
                // stored class names.
                requests.add(parcel.readParcelable(DetailedGroupedVacancyItem::class.java.classLoader))
            }
            // readParcelable yields nullable elements, so the list is built as nullable and cast
            // here; the cast checks nothing at runtime.
            @Suppress("UNCHECKED_CAST")
            val requestList = requests as List<SuggestVacancy>
            return DetailedGroupedVacancyItem(groupedVacancyItem, positionId, latitude, longitude, responsibility,
                    requestList)
        }

        override fun newArray(size: Int): Array<DetailedGroupedVacancyItem?> = arrayOfNulls(size)
    }
}
