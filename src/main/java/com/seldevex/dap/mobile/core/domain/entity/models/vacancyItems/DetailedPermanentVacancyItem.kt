/*
 * Carries one permanent vacancy's full details, filled by Gson from the JSON keys named in
 * SerializedName and passed between Android components as a Parcelable. The parcel layout is id,
 * brand, category, address, inline cost, date, two counted field lists, description text,
 * coordinates, response flag, distance and skill list. createFromParcel reads that same sequence
 * back, so both methods must always change together.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class DetailedPermanentVacancyItem(
        @SerializedName("id")
        var id: Long,
        @SerializedName("brandName")
        var brandName: String,
        @SerializedName("categoryName")
        var categoryName: String,
        @SerializedName("address")
        var address: String,
        @SerializedName("costMonth")
        var costMonth: CostMonthItem,
        @SerializedName("date")
        var date: String,
        @SerializedName("fields")
        var fields: List<FieldItem>,
        @SerializedName("descriptionFields")
        var descriptionFields: List<FieldItem>,
        @SerializedName("descriptionString")
        var descriptionString: String,
        @SerializedName("latitude")
        var latitude: Double,
        @SerializedName("longitude")
        var longitude: Double,
        @SerializedName("isResponded")
        var isResponded: Boolean,
        @SerializedName("distance")
        var distance: Double,
        @SerializedName("keySkills")
        var keySkills: List<String>
) : Parcelable {

    /**
     * Builds an instance with zero numbers, false, empty strings, a default CostMonthItem and
     * empty mutable lists.
     */
    constructor() : this(
            id = 0L,
            brandName = "",
            categoryName = "",
            address = "",
            costMonth = CostMonthItem(),
            date = "",
            fields = ArrayList(),
            descriptionFields = ArrayList(),
            descriptionString = "",
            latitude = 0.0,
            longitude = 0.0,
            isResponded = false,
            distance = 0.0,
            keySkills = ArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(brandName)
        parcel.writeString(categoryName)
        parcel.writeString(address)
        // Written inline without a class marker, so createFromParcel must read it with
        // CostMonthItem.CREATOR at the matching point.
        costMonth.writeToParcel(parcel, flags)
        parcel.writeString(date)
        // Each list is written as its size followed by each element
        parcel.writeInt(fields.size)
        for (field in fields) {
            // Elements go inline with no class name, so the reader must know every element here is
            // a FieldItem.
            field.writeToParcel(parcel, flags)
        }
        parcel.writeInt(descriptionFields.size)
        for (field in descriptionFields) {
            field.writeToParcel(parcel, flags)
        }
        parcel.writeString(descriptionString)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        // The flag is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(if (isResponded) 1 else 0)
        parcel.writeDouble(distance)
        // writeStringList stores a count followed by each string, which createStringArrayList
        // reads back as one list.
        parcel.writeStringList(keySkills)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DetailedPermanentVacancyItem> {
        override fun createFromParcel(parcel: Parcel): DetailedPermanentVacancyItem {
            val id = parcel.readLong()
            val brandName = parcel.readString()!!
            val categoryName = parcel.readString()!!
            val address = parcel.readString()!!
            val costMonth = CostMonthItem.CREATOR.createFromParcel(parcel)
            val date = parcel.readString()!!
            val fieldCount = parcel.readInt()
            // The capacity is preset from the count; with fieldCount 3, three FieldItem records
            // are consumed before the description field count is read.
            val fields = ArrayList<FieldItem>(fieldCount)
            for (i in 0 until fieldCount) {
                fields.add(FieldItem.CREATOR.createFromParcel(parcel))
            }
            val descriptionFieldCount = parcel.readInt()
            val descriptionFields = ArrayList<FieldItem>(descriptionFieldCount)
            for (i in 0 until descriptionFieldCount) {
                descriptionFields.add(FieldItem.CREATOR.createFromParcel(parcel))
            }
            val descriptionString = parcel.readString()!!
            val latitude = parcel.readDouble()
            val longitude = parcel.readDouble()
            // Any non-zero int counts as true, so a stored 1 becomes true and 0 becomes false.
            val isResponded = parcel.readInt() != 0
            val distance = parcel.readDouble()
            // If the reader returns null, an empty list takes its place so keySkills stays
            // non-null.
            val keySkills = parcel.createStringArrayList() ?: arrayListOf()
            return DetailedPermanentVacancyItem(id, brandName, categoryName, address, costMonth, date, fields,
                    descriptionFields, descriptionString, latitude, longitude, isResponded, distance, keySkills)
        }

        /**
         * Allocates a typed array for the framework in which every slot starts as null.
         */
        override fun newArray(size: Int): Array<DetailedPermanentVacancyItem?> = arrayOfNulls(size)
    }
}
