/*
 * Carries a suggested vacancy's id, optional start and end times, salary type and cost. In a
 * Parcel the times travel as their toString text and the salary type as its value string. The
 * secondary constructor reads the fields back in the order writeToParcel writes them, and equality
 * and hashing use only vacancyId.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.SalaryType

import java.time.ZonedDateTime
import java.time.format.DateTimeParseException

import timber.log.Timber

data class SuggestVacancy(
    @SerializedName("vacancyId")
    val vacancyId: Int = 0,

    @SerializedName("startTime")
    val startTime: ZonedDateTime? = null,

    @SerializedName("endTime")
    val endTime: ZonedDateTime? = null,

    @SerializedName("salaryType")
    val salaryType: SalaryType = SalaryType.NORMAL,

    @SerializedName("cost")
    val cost: Double = 0.0
) : Parcelable {

    // Unparsable times are logged and read back as null
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        try {
            // A null time is written as a null string, so the safe call skips parse and the field
            // stays null.
            parcel.readString()?.let(ZonedDateTime::parse)
        } catch (e: DateTimeParseException) {
            Timber.e(e)
            null
        },
        try {
            parcel.readString()?.let(ZonedDateTime::parse)
        } catch (e: DateTimeParseException) {
            Timber.e(e)
            null
        },
        SalaryType.getValue(parcel.readString()),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(vacancyId)
        parcel.writeString(startTime?.toString())
        parcel.writeString(endTime?.toString())
        // When the constructor reads this string back, SalaryType.getValue turns it into the enum
        // again.
        parcel.writeString(salaryType.value)
        parcel.writeDouble(cost)
    }

    override fun describeContents(): Int = 0

    /**
     * Two suggestions with the same vacancyId are equal even if their times, salary type or cost
     * differ, so sets and maps keep only one entry per id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (javaClass != other?.javaClass)
            return false

        other as SuggestVacancy
        return vacancyId == other.vacancyId
    }

    override fun hashCode(): Int {
        return vacancyId
    }

    override fun toString(): String =
        "SuggestVacancy(vacancyId=$vacancyId, startTime=$startTime, endTime=$endTime, salaryType=$salaryType, cost=$cost)"

    companion object CREATOR : Parcelable.Creator<SuggestVacancy> {
        override fun createFromParcel(parcel: Parcel): SuggestVacancy {
            return SuggestVacancy(parcel)
        }

        override fun newArray(size: Int): Array<SuggestVacancy?> {
            return arrayOfNulls(size)
        }
    }
}
