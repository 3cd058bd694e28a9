/*
 * Holds the vacancy details carried in a message. Gson fills it from JSON through the serialized
 * names, and Android passes it between components as a Parcelable. writeToParcel and the CREATOR's
 * createFromParcel must handle the six fields in the same order, because a Parcel is read back by
 * position and not by field name.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.message

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

data class MessageVacancyData(
    @SerializedName("address")
    var address: String = "",
    @SerializedName("startTime")
    var startTime: ZonedDateTime? = null,
    @SerializedName("endTime")
    var endTime: ZonedDateTime? = null,
    @SerializedName("tz")
    var timezone: String? = null,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("salary")
    var salary: Double = 0.0
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        // ZonedDateTime is Serializable, so each nullable time is stored as a serialized object,
        // and a null value is written and read back as null.
        dest.writeSerializable(startTime)
        dest.writeSerializable(endTime)
        dest.writeString(timezone)
        dest.writeString(title)
        dest.writeDouble(salary)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MessageVacancyData> {
        override fun createFromParcel(parcel: Parcel) = MessageVacancyData(
            address = parcel.readString()!!,
            startTime = parcel.readSerializable() as ZonedDateTime?,
            endTime = parcel.readSerializable() as ZonedDateTime?,
            timezone = parcel.readString(),
            title = parcel.readString()!!,
            salary = parcel.readDouble()
        )

        override fun newArray(size: Int) = arrayOfNulls<MessageVacancyData>(size)
    }
}
