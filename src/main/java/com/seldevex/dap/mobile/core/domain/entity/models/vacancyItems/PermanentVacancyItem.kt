/*
 * Describes one permanent vacancy: its brand, category, address, monthly pay range, schedule and a
 * responded flag. Gson fills it by the serialized names, and any field it leaves out keeps its
 * default of zero, false or an empty string. writeToParcel and the CREATOR must keep the same
 * order for all ten fields, because a Parcel stores values by position and not by name.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PermanentVacancyItem(
    @SerializedName("id")
    var id: Long = 0L,

    @SerializedName("brandName")
    var brandName: String = "",

    @SerializedName("distance")
    var distance: Double = 0.0,

    @SerializedName("categoryName")
    var categoryName: String = "",

    @SerializedName("address")
    var address: String = "",

    @SerializedName("costMonthFrom")
    var costMonthFrom: Double = 0.0,

    @SerializedName("costMonthTo")
    var costMonthTo: Double = 0.0,

    @SerializedName("scheduleName")
    var scheduleName: String = "",

    @SerializedName("isResponded")
    var isResponded: Boolean = false,

    @SerializedName("date")
    var date: String = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(brandName)
        dest.writeDouble(distance)
        dest.writeString(categoryName)
        dest.writeString(address)
        dest.writeDouble(costMonthFrom)
        dest.writeDouble(costMonthTo)
        dest.writeString(scheduleName)
        // The flag is written as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (isResponded) 1 else 0)
        dest.writeString(date)
    }

    override fun describeContents(): Int = 0

    /**
     * Folds all ten fields in declaration order, so the result matches the generated equals, which
     * compares those same fields.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + brandName.hashCode()
        result = 31 * result + distance.hashCode()
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + costMonthFrom.hashCode()
        result = 31 * result + costMonthTo.hashCode()
        result = 31 * result + scheduleName.hashCode()
        result = 31 * result + isResponded.hashCode()
        result = 31 * result + date.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<PermanentVacancyItem> {
        override fun createFromParcel(parcel: Parcel): PermanentVacancyItem {
            // Arguments are read in exactly the order writeToParcel wrote them. Each !! throws if
            // that string slot was written as null.
            return PermanentVacancyItem(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PermanentVacancyItem?> {
            return arrayOfNulls(size)
        }
    }
}
