/*
 * Holds the state of a vacancy being created: the request item, photo flags, position, salary,
 * start and end times, and a timezone name. Times are kept as ZonedDateTime and cross the Parcel
 * as toString text, which is parsed back with ZonedDateTime.parse. datePeriod and timePeriod build
 * display text from the times through formatWithLocalTime and ResourcesManager string resources.
 * The Parcel constructor and writeToParcel must keep the same field sequence.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.project

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.seldevex.dap.mobile.core.R
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.Position
import com.seldevex.dap.mobile.core.extentions.formatWithLocalTime
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import java.time.ZonedDateTime
import timber.log.Timber

class CreateVacancyData() : Parcelable {
    var createVacancyItem: CreateVacancyRequestItem = CreateVacancyRequestItem()
    var timezone: String = "UTC"
    var photoBefore: Boolean = false
    var photoAfter: Boolean = false
    var position: Position? = null
    var salary: Int = 0
    var startTime: ZonedDateTime? = null
    var endTime: ZonedDateTime? = null

    /**
     * Sets only the item, the times and the timezone. The photo flags, position and salary keep
     * their defaults.
     */
    constructor(createVacancyItem: CreateVacancyRequestItem, startTime: ZonedDateTime?, endTime: ZonedDateTime?, timezone: String) : this() {
        this.createVacancyItem = createVacancyItem
        this.startTime = startTime
        this.endTime = endTime
        this.timezone = timezone
    }

    /**
     * The text depends on which times are set. With both, the two full dates are joined through
     * create_vacancy_data_time_description. With one, only that date is returned, and with none
     * the result is an empty string.
     */
    val datePeriod: String
        get() {
            // Local copies let the null checks smart-cast these mutable properties.
            val startTime = this.startTime
            val endTime = this.endTime
            if (startTime != null && endTime != null) {
                return ResourcesManager.get(
                    R.string.create_vacancy_data_time_description,
                    startTime.formatWithLocalTime(R.string.create_vacancy_data_date_standard_full_2),
                    endTime.formatWithLocalTime(R.string.create_vacancy_data_date_standard_full_2)
                )
            } else if (startTime != null) {
                return startTime.formatWithLocalTime(R.string.create_vacancy_data_date_standard_full_2)
            } else if (endTime != null) {
                return endTime.formatWithLocalTime(R.string.create_vacancy_data_date_standard_full_2)
            }
            return ""
        }

    /**
     * Unlike datePeriod, this needs both times; if either is missing it returns an empty string.
     */
    val timePeriod: String
        get() {
            val startTime = this.startTime
            val endTime = this.endTime
            if (startTime != null && endTime != null) {
                return ResourcesManager.get(
                    R.string.create_vacancy_data_time_description,
                    startTime.formatWithLocalTime(R.string.create_vacancy_data_date_time),
                    endTime.formatWithLocalTime(R.string.create_vacancy_data_date_time)
                )
            }
            return ""
        }

    constructor(parcel: Parcel) : this() {
        // API 33 and above use the typed readParcelable overload, while older versions use the
        // class-loader-only one. A null result is replaced by a new request item so the property
        // stays non-null.
        createVacancyItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            parcel.readParcelable(
                CreateVacancyRequestItem::class.java.classLoader,
                CreateVacancyRequestItem::class.java
            )
        } else {
            parcel.readParcelable<CreateVacancyRequestItem>(CreateVacancyRequestItem::class.java.classLoader)
        } ?: CreateVacancyRequestItem()

        photoBefore = parcel.readByte() != 0.toByte()
        photoAfter = parcel.readByte() != 0.toByte()

        // Position is nullable, so there is no fallback here.
        position = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            parcel.readParcelable(Position::class.java.classLoader, Position::class.java)
        } else {
            parcel.readParcelable<Position>(Position::class.java.classLoader)
        }

        salary = parcel.readInt()

        // readString runs before parse, so the read position advances even when parsing fails.
        // That keeps endTime and timezone aligned. A null string makes parse throw; the error is
        // logged and the field becomes null.
        startTime = runCatching {
            ZonedDateTime.parse(parcel.readString())
        }.onFailure { Timber.e(it) }.getOrNull()

        endTime = runCatching {
            ZonedDateTime.parse(parcel.readString())
        }.onFailure { Timber.e(it) }.getOrNull()

        // A null read falls back to an empty string rather than the "UTC" default.
        timezone = parcel.readString() ?: ""
    }

    /**
     * Writes the item, two flag bytes, position, salary, start, end and timezone, which is the
     * exact sequence the Parcel constructor reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(createVacancyItem, flags)
        parcel.writeByte(if (photoBefore) 1 else 0)
        parcel.writeByte(if (photoAfter) 1 else 0)
        parcel.writeParcelable(position, flags)
        parcel.writeInt(salary)
        // A missing time is written as a null string, which the constructor turns back into a null
        // field.
        parcel.writeString(startTime?.toString())
        parcel.writeString(endTime?.toString())
        parcel.writeString(timezone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateVacancyData> {
        override fun createFromParcel(parcel: Parcel): CreateVacancyData {
            return CreateVacancyData(parcel)
        }

        override fun newArray(size: Int): Array<CreateVacancyData?> {
            return arrayOfNulls(size)
        }
    }
}
