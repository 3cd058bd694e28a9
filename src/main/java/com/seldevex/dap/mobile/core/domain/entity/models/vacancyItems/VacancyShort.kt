/*
 * Holds a compact vacancy record with an id, a time range, a time zone, a salary type and two
 * costs. Gson fills it from JSON, and the Parcelable methods are written by hand. The parcel
 * constructor must read fields in exactly the order writeToParcel writes them, so the two must
 * always change together.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.SalaryType

import java.util.Date

class VacancyShort() : Parcelable {
    @SerializedName("vacancyId")
    var vacancyId: Int? = 0

    @SerializedName("startTime")
    var startTime: Date? = Date()

    @SerializedName("endTime")
    var endTime: Date? = Date()

    @SerializedName("timeZone")
    var timeZone: String? = ""

    @SerializedName("salaryType")
    var salaryType: SalaryType? = SalaryType.NORMAL

    @SerializedName("cost")
    var cost: Double = 0.0

    @SerializedName("costForAllDay")
    var costForAllDay: Double = 0.0

    /**
     * Restores the fields in write order. Dates come back from epoch milliseconds, so a null date,
     * which is written as 0, returns as the epoch instant, not null.
     */
    constructor(parcel: Parcel) : this() {
        vacancyId = parcel.readValue(Int::class.java.classLoader) as? Int
        startTime = Date(parcel.readLong())
        endTime = Date(parcel.readLong())
        timeZone = parcel.readString()
        cost = parcel.readDouble()
        costForAllDay = parcel.readDouble()
        salaryType = SalaryType.getValue(parcel.readString() ?: "")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue records the value's type along with it, so a null id survives the round trip
        // as null.
        parcel.writeValue(vacancyId)
        parcel.writeLong(startTime?.time ?: 0)
        parcel.writeLong(endTime?.time ?: 0)
        parcel.writeString(timeZone)
        parcel.writeDouble(cost)
        parcel.writeDouble(costForAllDay)
        // The enum travels as its value string, and a null type is written as an empty string. On
        // reading, SalaryType.getValue turns that string back into a type.
        parcel.writeString(salaryType?.value ?: "")
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VacancyShort> {
        override fun createFromParcel(parcel: Parcel): VacancyShort {
            return VacancyShort(parcel)
        }

        override fun newArray(size: Int): Array<VacancyShort?> {
            return arrayOfNulls(size)
        }
    }
}
