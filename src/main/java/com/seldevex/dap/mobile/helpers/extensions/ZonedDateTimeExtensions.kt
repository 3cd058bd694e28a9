package com.seldevex.dap.mobile.helpers.extensions

import androidx.annotation.StringRes
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.helpers.time.TimeInNumbers
import com.seldevex.dap.mobile.ui.extension.getQuantityString
import com.seldevex.dap.mobile.ui.extension.getString
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.math.abs

/**
 * The result is positive when this is after anotherDate, and partial hours are dropped. From 09:00
 * to 10:59 gives 1.
 */
fun ZonedDateTime.getHoursBetween(anotherDate: ZonedDateTime): Long {
    return ChronoUnit.HOURS.between(anotherDate, this)
}

/**
 * The result is positive when this is after anotherDate, and fractions of a second are dropped.
 */
fun ZonedDateTime.getSecondsBetween(anotherDate: ZonedDateTime): Long {
    return ChronoUnit.SECONDS.between(anotherDate, this)
}

// one calendar day
fun ZonedDateTime.addOneDay(): ZonedDateTime = this.plusDays(1L)

/**
 * Each value is compared on its own wall-clock date in its own zone, without converting to a
 * common zone. 23:30 at UTC+2 and 22:00 at UTC on the same calendar day match, even though they
 * are different days in UTC.
 */
fun ZonedDateTime.checkSameDate(anotherDate: ZonedDateTime): Boolean {
    val thisDate = this.toLocalDateTime()
    val anotherLocalDate = anotherDate.toLocalDate()

    return thisDate.year == anotherLocalDate.year &&
            thisDate.monthValue == anotherLocalDate.monthValue &&
            thisDate.dayOfYear == anotherLocalDate.dayOfYear
}

/**
 * Only a strictly earlier instant counts, so a value equal to now is not yet over.
 */
fun ZonedDateTime.isOverWait() = isBefore(ZonedDateTime.now())

/**
 * Creates a string describing the difference in time between two zoned date times
 * 
 * @param to The zoned date time to compare with
 * @return A formatted string in days, hours and minutes, minutes and seconds, or minutes
 */
fun ZonedDateTime.timeDiffString(to: ZonedDateTime): String {
    // Calculate the [TimeInNumbers]
    val timeDiff = TimeInNumbers.fromZonedDateTime(
        if (this > to) to else this,
        if (this <= to) to else this
    )
    
    // Get the absolute values of the time difference
    val days = abs(timeDiff.days)
    val hours = abs(timeDiff.hours)
    val minutes = abs(timeDiff.minutes)
    // Seconds are shown only when days and hours are both zero and minutes is below 10.
    val seconds = abs(timeDiff.seconds)
    
    // Format the string based on the time difference
    return when {
        // If time difference is at least 1 day, display in days
        days > 0 -> getQuantityString(R.plurals.zone_date_time_extensions_time_days_description, days, days)

        // If time difference is less than a day but at least an hour, display in hours and minutes
        hours > 0 -> getString(R.string.zone_date_time_extensions_time_hours_min_description, hours, minutes)
        
        // If time difference is less than 10 minutes, display in minutes and seconds
        minutes < 10 -> getString(R.string.zone_date_time_extensions_time_min_sec_description, minutes, seconds)
        
        // Otherwise display in minutes
        else -> getString(R.string.zone_date_time_extensions_time_min_description, minutes)
    }
}

/**
 * Creates a string describing the difference in time between two zoned date times
 *
 * @param to The zoned date time to compare with
 * @return A formatted string in days, hours and minutes, or minutes
 */
fun ZonedDateTime.timeJobDiffString(to: ZonedDateTime): String {
    // Calculate the [TimeInNumbers]
    val timeDiff = TimeInNumbers.fromZonedDateTime(
        if (this > to) to else this,
        if (this <= to) to else this
    )

    // Get the absolute values of the time difference
    val days = abs(timeDiff.days)
    // Seconds are never shown here. Any gap under an hour is given in whole minutes.
    val hours = abs(timeDiff.hours)
    val minutes = abs(timeDiff.minutes)

    // Format the string based on the time difference
    return when {
        // If time difference is at least 1 day, display in days
        days > 0 -> getQuantityString(R.plurals.zone_date_time_extensions_time_days_description, days, days)

        // If time difference is less than a day but at least an hour, display in hours and minutes
        hours > 0 -> getString(R.string.zone_date_time_extensions_time_hours_min_description, hours, minutes)

        // Otherwise display in minutes
        else -> getString(R.string.zone_date_time_extensions_time_min_description, minutes)
    }
}

/**
 * Creates a string describing the difference in time between two zoned date times
 * in the format HH:MM
 *
 * @param to The zoned date time to compare with
 * @return The difference formatted as HH:MM
 */
fun ZonedDateTime.timeDiffHHMM(to: ZonedDateTime): String {
    // Calculate the [TimeInNumbers]
    val timeDiff = TimeInNumbers.fromZonedDateTime(
        if (this > to) to else this,
        if (this <= to) to else this
    )

    // Passing the earlier value first means a.timeDiffHHMM(b) and b.timeDiffHHMM(a) produce the
    // same text.
    return timeDiff.formatHHMM()
}

/**
 * Creates an int describing the difference in time between two zoned date times
 * in total hours, or 0 if [to] is null
 */
fun ZonedDateTime.timeDiffHoursInt(to: ZonedDateTime?): Int {
    // A null value gives the same result as two equal instants.
    if ( to == null ) return 0
    // Calculate the [TimeInNumbers]
    val timeDiff = TimeInNumbers.fromZonedDateTime(
        this,
        to
    )

    // The arguments here are not ordered earlier-first, so abs keeps the result non-negative
    // whichever of the two is later.
    return  abs(timeDiff.totalHours)
}

/**
 * Creates a string describing the difference in time between two zoned date times
 * in the format HH:MM, HHH:MM...
 *
 * @param to The zoned date time to compare with
 * @return The difference formatted as total hours and minutes
 */
fun ZonedDateTime.timeDiffHoursHHMM(to: ZonedDateTime): String {
    // Calculate the [TimeInNumbers]
    val timeDiff = TimeInNumbers.fromZonedDateTime(
        if (this > to) to else this,
        if (this <= to) to else this
    )

    // Passing the earlier value first means the result does not depend on which value is the
    // receiver.
    return timeDiff.formatShiftTimeInNumbers()
}

/**
 * Creates a copy of this [ZonedDateTime] with seconds and nanos set to zero
 *
 * @return A [ZonedDateTime] with 0 seconds and 0 nanoseconds
 */
fun ZonedDateTime.zeroSecondsAndMillis(): ZonedDateTime {
    // Times within the same minute become equal. 10:15:42.5 and 10:15:07 both become 10:15:00.
    return this.withSecond(0).withNano(0)
}

/**
 * @return [true] if the date is yesterday and [false] otherwise
*/
fun ZonedDateTime.isYesterday(): Boolean = this.checkSameDate(ZonedDateTime.now().minusDays(1))

/**
 * @return [true] if the date is today and [false] otherwise
 */
fun ZonedDateTime.isToday(): Boolean = this.checkSameDate(ZonedDateTime.now())

/**
 * @return [true] if the date is tomorrow and [false] otherwise
 */
fun ZonedDateTime.isTomorrow(): Boolean = this.checkSameDate(ZonedDateTime.now().plusDays(1))

/**
 * Creates a copy of this [ZonedDateTime] with time set to 00:00:00
 *
 * @return A [ZonedDateTime] with 0 hours, 0 minutes and 0 seconds
 */
fun ZonedDateTime.clear(): ZonedDateTime = this
    .withHour(0)
    .withMinute(0)
    .withSecond(0)
    .withNano(0)

/**
 * Creates a copy of this [ZonedDateTime] with time set to 23:59:59
 *
 * @return A [ZonedDateTime] with 23 hours, 59 minutes and 59 seconds
 */
fun ZonedDateTime.full(): ZonedDateTime = this
    .withHour(23)
    .withMinute(59)
    .withSecond(59)
    .withNano(0)

/**
 * Extension function to format a date time to a string
 *
 * @param id The string resource id of the pattern to use
 * @return The formatted string
 */
fun ZonedDateTime.format(@StringRes id: Int): String =
    DateTimeFormatter.ofPattern(getString(id)).format(this)

/**
 * Extension function to format a date time to a string
 *
 * @param format The format to use
 * @param localeDefault If [true] formats the local date time without its zone. If [false] formats the zoned date time.
 * @return The formatted string
 */
fun ZonedDateTime.format(format: String, localeDefault: Boolean = true): String{
    // ofPattern throws IllegalArgumentException when the pattern is invalid.
    val dateTimeFormat = DateTimeFormatter.ofPattern(format)
    return when (localeDefault) {
        // With the default of true the zone is dropped before formatting, so a pattern with zone
        // or offset letters such as z, VV or XXX throws a DateTimeException here. Pass false for
        // those patterns.
        true -> dateTimeFormat.format(this.toLocalDateTime())     // Formats the local date time
        false -> dateTimeFormat.format(this)                      // Formats the zoned date time
    }
}

/**
 * Extension function to format a [ZonedDateTime] in the system zone using the date time format resource
 * @return The formatted string
 */
fun ZonedDateTime.getHoursAndMinutesLocal():String{

    val pattern = getString(R.string.zone_date_time_extensions_date_time_format)
    val dateTimeFormatter = DateTimeFormatter.ofPattern(pattern, Locale.getDefault())
    val currentInstant = this.toInstant()
    // This shows the same instant on the device's clock. 12:00 UTC is formatted as 14:00 on a
    // device set to UTC+2.
    val currentZonedDateTime = currentInstant.atZone(ZoneId.systemDefault())
    return dateTimeFormatter.format(currentZonedDateTime)
}


/**
 * Extension function to format a [ZonedDateTime] in the system zone using the given format
 * @return The formatted string
 */
fun ZonedDateTime.getFormatDate(format: String):String{
    val dateTimeFormatter = DateTimeFormatter.ofPattern(format, Locale.getDefault())
    val currentInstant = this.toInstant()
    // This shows the same instant on the device's clock, whatever zone the receiver carries.
    val currentZonedDateTime = currentInstant.atZone(ZoneId.systemDefault())
    return dateTimeFormatter.format(currentZonedDateTime)
}

/**
 * @return [ZonedDateTime] with hours, minutes, seconds and nano seconds substracted.
 * Example:
 *    * Input: 2023-02-02T12:00:02.00001
 *    * Output: 2023-02-02T00:00:00.0
 */
fun ZonedDateTime.clearFromHours(): ZonedDateTime = this
    .withHour(0)
    .withMinute(0)
    .withSecond(0)
    .withNano(0)


/**
 * @return [ZonedDateTime] converted from local time zone to Zulu (UTC +0 hours) time zone.
 */
fun ZonedDateTime.fromLocalToUTC(): ZonedDateTime = this.toLocalDateTime()
    .atZone(ZoneId.systemDefault())
    .withZoneSameInstant(ZoneOffset.UTC)
