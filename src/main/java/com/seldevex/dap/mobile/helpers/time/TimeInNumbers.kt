/*
 * Holds a span of time as days, hours, minutes and seconds and turns it into display strings
 * through app resources. The companion builders make instances from a minute count or from the
 * distance between two zoned date-times, and each smaller unit keeps only what the larger ones
 * leave. The formatting methods pick which unit pieces to join by checking which fields are zero.
 * Comparison and equality read the four fields directly and do not normalise them first.
 */
package com.seldevex.dap.mobile.helpers.time

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.extentions.hoursToDaysInt
import com.seldevex.dap.mobile.core.extentions.minutesToHoursInt
import com.seldevex.dap.mobile.ui.extension.getQuantityString
import com.seldevex.dap.mobile.ui.extension.getString
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlin.math.abs

class TimeInNumbers(
    val days: Int,
    val hours: Int,
    val minutes: Int,
    val seconds: Int
) {
    /**
     * Folds days into hours so the HH:MM form can go past 24; for example, 1 day and 3 hours gives
     * 27.
     */
    val totalHours = (days * 24) + hours

    fun formatHHMM(): String {
        // Hours and minutes below 10 each pass through the zero-prefix string before they fill the
        // template, and seconds are never shown.
        return getString(
            R.string.time_in_numbers_format_hhmm_description,
            if (totalHours < 10) getString(
                R.string.time_in_numbers_zero_prefix,
                totalHours.toString()
            ) else totalHours.toString(),
            if (minutes < 10) getString(
                R.string.time_in_numbers_zero_prefix,
                minutes.toString()
            ) else minutes.toString()
        )
    }

    /**
     * Compares one field at a time from days down to seconds, so the first unit that differs
     * decides the result; for example, 1d 0h 0m 0s against 0d 23h 59m 59s returns true at the days
     * check.
     */
    fun biggerOrEqualThan(time: TimeInNumbers): Boolean {
        if (this == time) return true

        if (days < time.days) return false
        else if (days > time.days) return true

        if (hours < time.hours) return false
        else if (hours > time.hours) return true

        if (minutes < time.minutes) return false
        else if (minutes > time.minutes) return true

        return seconds >= time.seconds
    }

    fun formatTimeInNumbers(): String {
        // Branches are checked from the top down, and most of them end with the shorter Trim
        // plural. Cases no branch matches, such as 2 days, 0 hours and 5 minutes, fall to else and
        // print all four units, including seconds.
        return when {
            days == 0 && hours == 0 ->  formatMinutesTrim()
            days == 0 && hours > 0 && minutes != 0 -> formatHours() + formatMinutesTrim()
            days == 0 && hours > 0 && minutes == 0 -> formatHoursTrim()
            days > 0 && hours > 0 && minutes == 0 -> formatDays() + formatHoursTrim()
            days > 0 && hours > 0 && minutes > 0 -> formatDays() + formatHours() + formatMinutesTrim()
            else -> formatDays() + formatHours() + formatMinutes() + formatSeconds()
        }
    }

    fun formatShiftTimeInNumbers(): String {
        // Uses the same branching as formatTimeInNumbers but with the plain time_format strings
        // and never seconds, so else also covers days with zero hours.
        return when {
            days == 0 && hours == 0 -> formatShiftMinutes()
            days == 0 && hours > 0 && minutes != 0 -> formatShiftHours() + formatShiftMinutes()
            days == 0 && hours > 0 && minutes == 0 -> formatShiftHours()
            days > 0 && hours > 0 && minutes == 0 -> formatShiftDays() + formatShiftHours()
            days > 0 && hours > 0 && minutes > 0 -> formatShiftDays() + formatShiftHours() + formatShiftMinutes()
            else -> formatShiftDays() + formatShiftHours() + formatShiftMinutes()
        }
    }

    private fun formatDays(): String {
        // The count is passed twice: once to pick the plural form and once as the format argument.
        return getQuantityString(R.plurals.time_in_numbers_days_description, days, days)
    }

    private fun formatHours(): String {
        return getQuantityString(R.plurals.time_in_numbers_hours_description, hours, hours)
    }

    private fun formatHoursTrim(): String {
        return getQuantityString(R.plurals.time_in_numbers_hours, hours, hours)
    }

    private fun formatMinutes(): String {
        return getQuantityString(R.plurals.time_in_numbers_minutes_description, minutes, minutes)
    }

    private fun formatMinutesTrim(): String {
        return getQuantityString(R.plurals.time_in_numbers_minutes, minutes, minutes)
    }

    private fun formatSeconds(): String {
        return getQuantityString(R.plurals.time_in_numbers_seconds_description, seconds, seconds)
    }

    private fun formatShiftDays(): String {
        return getString(R.string.time_format_days, days)
    }

    private fun formatShiftHours(): String {
        return getString(R.string.time_format_hours, hours)
    }

    private fun formatShiftMinutes(): String {
        return getString(R.string.time_format_minutes, minutes)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeInNumbers) return false

        if (days != other.days) return false
        if (hours != other.hours) return false
        if (minutes != other.minutes) return false
        return seconds == other.seconds
    }

    override fun hashCode(): Int {
        // Mixes the same four fields that equals compares, so equal values hash alike; for
        // example, 0d 1h 0m 0s steps through 1, then 31, then 961.
        var result = days
        result = 31 * result + hours
        result = 31 * result + minutes
        result = 31 * result + seconds
        return result
    }

    override fun toString(): String {
        return "TimeInNumbers(days=$days, hours=$hours, minutes=$minutes, seconds=$seconds)"
    }

    companion object {
        fun fromMinutes(minutes: Int): TimeInNumbers {
            val hours = minutes.minutesToHoursInt()
            val days = hours.hoursToDaysInt()
            // Hours and minutes each keep only what is left after the next larger unit's full
            // amount is subtracted.
            val calculatedHours = hours - (days * 24)
            val calculatedMinutes = minutes - (hours * 60)

            return TimeInNumbers(days, calculatedHours, calculatedMinutes, 0)
        }

        fun fromZonedDateTime(from: ZonedDateTime, to: ZonedDateTime): TimeInNumbers {
            // Each unit is the absolute distance minus what the larger units already cover
            val days = abs(ChronoUnit.DAYS.between(from, to))
            // ChronoUnit between truncates toward zero and abs drops the sign, so argument order
            // does not matter. For example, 10:00:00 to 12:30:15 on the next day gives days 1,
            // hours 26-24=2, minutes 1590-120-1440=30 and seconds 95415-1800-7200-86400=15.
            val hours = abs(ChronoUnit.HOURS.between(from, to)) - (24 * days)
            val minutes = abs(ChronoUnit.MINUTES.between(from, to)) - (hours * 60) - (60 * 24 * days)
            val seconds =
                abs(ChronoUnit.SECONDS.between(from, to)) - (60 * minutes) - (60 * 60 * hours) - (60 * 60 * 24 * days)

            return TimeInNumbers(days.toInt(), hours.toInt(), minutes.toInt(), seconds.toInt())
        }
    }
}
