/*
 * Holds the detailed vacancy data that arrives as JSON through Gson @SerializedName keys and can
 * travel between Android components as a Parcelable. writeToParcel, the Parcel constructor and
 * setupDetailedParcel share one fixed field order, in which every nullable value is preceded by an
 * int presence flag, so a field added or moved must change all three together. The remaining
 * methods turn startTime and endTime into display strings by filling ResourcesManager string
 * templates, returning an empty string when the times they need are missing.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.R
import com.seldevex.dap.mobile.core.domain.entity.enums.ApproveVacancyStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyRequestStatus
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.extentions.formatWithLocalTime
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import java.time.Duration
import java.time.ZonedDateTime
import java.time.format.TextStyle
import java.util.Locale

/**
 * Declared open so subclasses can extend it; the defaults let Gson and subclasses build an empty
 * item and fill it afterwards. approveStatus and status are read from JSON keys whose names differ
 * from the property names.
 */
open class DetailedVacancyItem(
    @SerializedName("latitude")
    var latitude: Double? = 0.0,
    @SerializedName("longitude")
    var longitude: Double? = 0.0,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("distance")
    var distance: Double? = 0.0,
    @SerializedName("logo")
    var logo: String? = "",
    @SerializedName("access")
    var access: Boolean = false,
    @SerializedName("workedBefore")
    var workedBefore: Boolean = false,
    @SerializedName("statusTypeForExecutors")
    var approveStatus: ApproveVacancyStatus? = null,
    @SerializedName("vacancyStatus")
    var status: VacancyRequestStatus = VacancyRequestStatus.CREATED,
    @SerializedName("descriptionWizard")
    var descriptionWizard: DescriptionWizard? = null,
    @SerializedName("isProcessingCategory")
    var isProcessingCategory: Boolean? = false,
    @SerializedName("showInstructionButton")
    var showInstructionButton: Boolean? = false
) : VacancyItem(), Parcelable {

    /**
     * Android finds this object through the CREATOR name to rebuild items; newArray gives an array
     * of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<DetailedVacancyItem> {
        override fun createFromParcel(source: Parcel): DetailedVacancyItem = DetailedVacancyItem(source)

        override fun newArray(size: Int): Array<DetailedVacancyItem?> = arrayOfNulls(size)
    }
    /**
     * Title-cases the first character only if it is lowercase, in the default locale, and keeps
     * the rest as is, so "coffee house" becomes "Coffee house" and an empty string comes back
     * unchanged.
     */
    private fun String.capitalize(): String {
        return if (this.isNotEmpty()) {
            this[0].let {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            } + this.substring(1)
        } else this
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: a flag int of 0 means null and
     * no value follows. An enum name that matches no constant makes valueOf throw
     * IllegalArgumentException.
     */
    constructor(source: Parcel) : this(
            if (source.readInt() != 0) source.readDouble() else null,
            if (source.readInt() != 0) source.readDouble() else null,
            source.readString()!!,
            if (source.readInt() != 0) source.readDouble() else null,
            source.readString(),
            source.readInt() != 0,
            source.readInt() != 0,
            if (source.readInt() != 0) ApproveVacancyStatus.valueOf(source.readString().orEmpty()) else null,
            VacancyRequestStatus.valueOf(source.readString().orEmpty()),
            if (source.readInt() != 0) DescriptionWizard.CREATOR.createFromParcel(source) else null,
            if (source.readInt() != 0) source.readInt() != 0 else null,
            if (source.readInt() != 0) source.readInt() != 0 else null
    )

    /**
     * Reads into this item what writeToParcel wrote, in the same order as the Parcel constructor;
     * subclasses built empty read their parent's part with it.
     */
    fun setupDetailedParcel(source: Parcel) {
        latitude = if (source.readInt() != 0) source.readDouble() else null
        longitude = if (source.readInt() != 0) source.readDouble() else null
        title = source.readString()!!
        distance = if (source.readInt() != 0) source.readDouble() else null
        logo = source.readString()
        access = source.readInt() != 0
        workedBefore = source.readInt() != 0
        approveStatus = if (source.readInt() != 0) ApproveVacancyStatus.valueOf(source.readString().orEmpty()) else null
        status = VacancyRequestStatus.valueOf(source.readString().orEmpty())
        descriptionWizard = if (source.readInt() != 0) DescriptionWizard.CREATOR.createFromParcel(source) else null
        // Nullable booleans take two ints, the presence flag and then 1 or 0 for the value, so
        // null, false and true are read from 0, 1 0 and 1 1.
        isProcessingCategory = if (source.readInt() != 0) source.readInt() != 0 else null
        showInstructionButton = if (source.readInt() != 0) source.readInt() != 0 else null
    }

    /**
     * Writes each nullable Double as a flag and then the value: latitude 55.75 writes 1 then
     * 55.75, while null writes just 0, and readers rely on the flag to know whether a value
     * follows.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            when (latitude) {
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    latitude?.let { dest.writeDouble(it) }
                }
            }
            when (longitude) {
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    longitude?.let { dest.writeDouble(it) }
                }
            }
            dest.writeString(title)
            when (distance) {
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    distance?.let { dest.writeDouble(it) }
                }
            }
            dest.writeString(logo)
            // Non-null booleans are written as a single 1 or 0, with no presence flag.
            dest.writeInt((if (access) 1 else 0))
            val workedBeforeParcel: Int = if (workedBefore) 1 else 0
            dest.writeInt(workedBeforeParcel)
            when (approveStatus) {
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    // Enums travel by name, which the readers turn back into constants with
                    // valueOf.
                    approveStatus?.name?.let { dest.writeString(it) }
                }
            }
            dest.writeString(status.name)
            when (descriptionWizard) {
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    // The wizard writes its own fields inline here, so DescriptionWizard.CREATOR
                    // must read back exactly what its writeToParcel puts.
                    descriptionWizard?.writeToParcel(dest, flags)
                }
            }
            when (isProcessingCategory) {
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    dest.writeInt(if (isProcessingCategory == true) 1 else 0)
                }
            }
            when (showInstructionButton) {
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    dest.writeInt(if (showInstructionButton == true) 1 else 0)
                }
            }
        }
    }

    override fun describeContents() = 0

    /**
     * Builds a date label from startTime, or "" if it is null. Month and weekday names are always
     * Russian, and the short weekday is lowercased.
     */
    fun dateWithDayWeek(): String {
        val dateTime = startTime ?: return ""
        // Today is taken in the start time's own zone, so the date comparison is not shifted by
        // the device zone.
        val today = ZonedDateTime.now(dateTime.zone)
        val isToday = dateTime.toLocalDate() == today.toLocalDate()
        val dayNumber = dateTime.dayOfMonth
        val month = dateTime.month.getDisplayName(TextStyle.FULL, Locale.forLanguageTag("ru"))
        val dayOfTheWeek = dateTime.dayOfWeek.getDisplayName(TextStyle.SHORT_STANDALONE, Locale.forLanguageTag("ru")).lowercase(Locale.getDefault())

        var dayWeek = dayOfTheWeek
        // The weekday is wrapped in the today template only when the start falls on today, before
        // going into the day-month-weekday template.
        if (isToday) dayWeek = ResourcesManager.get(R.string.date_format_today, dayOfTheWeek)
        return String.format(ResourcesManager.get(R.string.date_format_day_month_day_week, dayNumber, month, dayWeek))
    }

    /**
     * Uses the brand title when it is non-empty, otherwise the client company name, otherwise "",
     * and then capitalizes the first letter.
     */
    val brandNameSheet get() = (brand?.title ?: "").ifEmpty { clientCompany?.name ?: "" }.capitalize()

    /**
     * Shows the start and end clock times plus the length between them; returns "" unless both
     * times are set.
     */
    fun timeShortWithHour(): String {
        val startDate = startTime
        val endDate = endTime
        fun time(): String {
            // Hours are truncated to whole hours and minutes are the remainder: 9:00 to 17:30
            // gives 8 and 30, while 9:00 to 17:00 gives 8 and 0.
            val res = Duration.between(startTime, endTime)
            val h = res.toHours().toInt()
            val m = (res.toMinutes().toInt()) % 60
            val hours = ResourcesManager.getQuantity(R.plurals.time_in_numbers_hours,h,h)
            val minutes = ResourcesManager.get(R.string.date_format_minutes_short_format, m)
            // A zero minute part is left out, leaving only the pluralised hours text.
            return if (m != 0)
                ResourcesManager.get(R.string.user_data_full_name_description, hours, minutes)
            else hours
        }

        return if (startDate != null && endDate != null) {
            ResourcesManager.get(R.string.detailed_vacancy_item_time_short_with_hours_description,
                startDate.formatWithLocalTime(ResourcesManager.get(R.string.detailed_vacancy_item_date_time)) ?: "",
                endDate.formatWithLocalTime(ResourcesManager.get(R.string.detailed_vacancy_item_date_time)) ?: "",
                time()
            )
        } else ""
    }

    /**
     * Builds the start date and time followed by the end time; each part is added only if its time
     * is set, so both missing gives "".
     */
    fun dateTime(): String {
        val startDate = startTime
        val endDate = endTime

        var result = ""

        if (startDate != null) result += ResourcesManager.get(R.string.detailed_vacancy_item_date_start_time_description,
            startDate.formatWithLocalTime(R.string.detailed_vacancy_item_date_standard_full) ?: "",
            startDate.formatWithLocalTime(R.string.detailed_vacancy_item_date_time) ?: "")

        // The end time uses a different template depending on whether a start part was already
        // written before it.
        if (endDate != null) result += if (startDate != null) ResourcesManager.get(R.string.detailed_vacancy_item_add_end_time_format_start_not_null,
            endDate.formatWithLocalTime(R.string.detailed_vacancy_item_date_time) ?: "")
        else ResourcesManager.get(R.string.detailed_vacancy_item_add_end_time_format_start_null,
            endDate.formatWithLocalTime(R.string.detailed_vacancy_item_date_time) ?: "")
        return result
    }

    /**
     * Gives the start date, start time and end time in one template, or "" unless both times are
     * set.
     */
    fun dateTimeShort(): String {
        val startDate = startTime
        val endDate = endTime

        var result = ""

        if (startDate != null
            && endDate != null) result += ResourcesManager.get(R.string.detailed_vacancy_item_date_time_short_description,
            startDate.formatWithLocalTime(ResourcesManager.get(R.string.detailed_vacancy_item_date_standard_full)) ?: "",
            startDate.formatWithLocalTime(ResourcesManager.get(R.string.detailed_vacancy_item_date_time)) ?: "",
            endDate.formatWithLocalTime(ResourcesManager.get(R.string.detailed_vacancy_item_date_time)) ?: ""
        )

        return result
    }

    /**
     * Like timeShortWithHour without the duration: just the two clock times, or "" if either is
     * missing.
     */
    fun timeShort(): String {
        val startDate = startTime
        val endDate = endTime

        return if (startDate != null && endDate != null) {
            ResourcesManager.get(R.string.detailed_vacancy_item_time_short_description,
                startDate.formatWithLocalTime(ResourcesManager.get(R.string.detailed_vacancy_item_date_time)) ?: "",
                endDate.formatWithLocalTime(ResourcesManager.get(R.string.detailed_vacancy_item_date_time)) ?: ""
            )
        } else ""
    }
}
