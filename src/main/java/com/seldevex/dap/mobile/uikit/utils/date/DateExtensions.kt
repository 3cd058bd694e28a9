/*
 * Turns ZonedDateTime values into Russian-locale strings, choosing the layout by DateState. The
 * DateState.formatDate extension switches on the state and resolves the state's formats resource
 * ids through the Context into patterns or templates. It then hands the dates to private helpers:
 * getDate picks a pattern by comparing the year with the current one, getRangeDate shortens a
 * range by the largest field in which the ends differ, and getRangeTime splits the gap into days,
 * hours, minutes and seconds. Every pattern goes through the ZonedDateTime.format extension, which
 * uses SimpleDateFormat with the locale from getLocale. The top-level formatDate only forwards to
 * the extension.
 */
package com.seldevex.dap.mobile.uikit.utils.date

import android.content.Context
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.utils.date.state.DateState
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Date
import java.text.SimpleDateFormat
import java.util.Locale

// With clearTimezone the wall-clock time is reinterpreted in the system zone before formatting
fun ZonedDateTime.format(format: String, clearTimezone: Boolean = false): String {
    // SimpleDateFormat prints a Date in the JVM default zone, so without clearTimezone the shown
    // time is the instant moved into that zone; for example, 10:00+03:00 prints as 09:00 on a
    // device set to +02:00.
    return SimpleDateFormat(format, getLocale()).format(
        if(clearTimezone) Date.from(toLocalDateTime().atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).toInstant()) else Date.from(toInstant())
    )
}

/**
 * Each branch reads fixed indexes of formats, so the state must carry at least three entries for
 * the range and date-time-range states. Where a date is null, the branch returns an empty string
 * or leaves that piece empty.
 */
fun DateState.formatDate(
    context: Context,
    startDate: ZonedDateTime? = null,
    endDate: ZonedDateTime? = null,
): String {
    return when(this) {
        DateState.Day,
        DateState.DayWeeklySimple,
        DateState.DayWeeklyFull -> {
            // The day states format only startDate and ignore endDate.
            if (startDate != null) {
                getDate(context, this, startDate)
            } else ""
        }

        DateState.RangeSimple -> {
            // Resolves formats[0], formats[1] and formats[2] as the day, month and year patterns;
            // getRangeDate chooses among them by how far apart the two dates are.
            val dayFormat = context.getString(this.formats[0])
            val monthFormat = context.getString(this.formats[1])
            val yearFormat = context.getString(this.formats[2])
            getRangeDate(
                startDate = startDate,
                endDate = endDate,
                dayFormat = dayFormat,
                monthFormat = monthFormat,
                yearFormat = yearFormat,

                )
        }

        DateState.TimeDiff -> {
            getRangeTime(
                context = context,
                startDate = startDate,
                endDate = endDate,
            )
        }
        // excludeDays keeps the whole gap in hours, so 26 h 5 m is reported as 26 hours and 5
        // minutes rather than as one day.
        DateState.TimeCount -> {
            getRangeTime(
                context = context,
                startDate = startDate,
                endDate = endDate,
                excludeDays = true
            )
        }
        // Applies the same first pattern to both ends and places them in the time_format_range
        // template; a missing end leaves its slot empty.
        DateState.TimeRange -> {
            val format = context.getString(this.formats.first())
            context.getString(
                R.string.time_format_range,
                startDate?.format(format) ?: "",
                endDate?.format(format) ?: ""
            )
        }

        // Follows the same steps as RangeSimple, but replaceDots removes every "." from the
        // finished string.
        DateState.RangeFull -> {
            val dayFormat = context.getString(this.formats[0])
            val monthFormat = context.getString(this.formats[1])
            val yearFormat = context.getString(this.formats[2])
            getRangeDate(
                startDate = startDate,
                endDate = endDate,
                dayFormat = dayFormat,
                monthFormat = monthFormat,
                yearFormat = yearFormat,
                replaceDots = true
            )
        }

        DateState.DateTimeRangeSimple, DateState.DateTimeRangeFull, DateState.DateTimeRange -> {

            // Here formats[2] is a template that takes three arguments: the date from getDate (its
            // first or last entry, chosen by year), and the start and end times, both formatted
            // with formats[1].
            context.getString(
                this.formats[2],
                getDate(context, this, startDate),
                context.getString(this.formats[1]).let { format ->
                    startDate?.format(format) ?: ""
                },
                context.getString(this.formats[1]).let { format ->
                    endDate?.format(format) ?: ""
                }
            )
        }

        // clearTimezone takes the month from the date's own wall-clock value, so 00:30 on the 1st
        // at +03:00 stays in that month on a device set to UTC.
        DateState.MonthStandalone, DateState.Month -> {
            if (startDate != null) {
                getDate(context, this, startDate, true)
            } else ""
        }

        DateState.Time -> {
            val format = context.getString(this.formats.first())
            startDate?.format(format) ?: ""
        }

        DateState.DayTimeFull -> {
            if (startDate != null) {
                getDate(context, this, startDate)
            } else ""
        }
    }

}

/**
 * The locale is fixed to Russian whatever the device settings are.
 */
private fun getLocale(): Locale {
    val localeTag = "ru"
    return Locale.forLanguageTag(localeTag)
}

private fun getDate(
    context: Context,
    state: DateState,
    startDate: ZonedDateTime?,
    clearTimezone: Boolean = false,
): String {
    // The current year comes from the system clock in the default zone, while startDate.year is
    // read in startDate's own zone.
    val currentDate = ZonedDateTime.now()
    val currentYear = currentDate.year
    return if (startDate != null) {
        // A date in the current year uses the first pattern; a date in any other year uses the
        // last.
        if (startDate.year == currentYear) {
            val format: String = context.getString(state.formats.first())
            startDate.format(format, clearTimezone)
        } else {
            val format: String = context.getString(state.formats.last())
            startDate.format(format, clearTimezone)
        }
    } else {
        ""
    }
}

private fun getRangeDate(
    startDate: ZonedDateTime?,
    endDate: ZonedDateTime?,
    dayFormat: String,
    monthFormat: String,
    yearFormat: String,
    replaceDots: Boolean = false,
): String {
    // The fields are compared as nullable Ints, so a null date on one side counts as a difference
    // from any real value.
    val startYear = startDate?.year
    val endYear = endDate?.year
    val startMonth = startDate?.monthValue
    val endMonth = endDate?.monthValue
    val startDay = startDate?.dayOfMonth
    val endDay = endDate?.dayOfMonth

    // The first field that differs decides the layout. A different year puts both ends in
    // yearFormat, and a different month puts both in monthFormat. A different day shows the start
    // in dayFormat and the end in monthFormat, so the month is written only once.
    val result = if (startYear != endYear) {
        (startDate?.format(yearFormat, false) ?: "") + " - " + (endDate?.format(yearFormat, false)
            ?: "")
    } else if (startMonth != endMonth) {
        (startDate?.format(monthFormat, false) ?: "") + " - " + (endDate?.format(monthFormat, false)
            ?: "")
    } else if (startDay != endDay) {
        (startDate?.format(dayFormat, false) ?: "") + " - " + (endDate?.format(monthFormat, false)
            ?: "")
    } else {
        // When both dates fall on the same day, only the start is shown in monthFormat; when both
        // are null, the result is "".
        startDate?.format(monthFormat, false) ?: ""
    }.toString()
    return if(replaceDots) result.replace(".", "") else result
}

private fun getRangeTime(
    context: Context,
    startDate: ZonedDateTime?,
    endDate: ZonedDateTime?,
    excludeDays: Boolean = false,
): String {
    // Each unit subtracts the larger units already counted. For a gap of 93930 s, days is 1, hours
    // is 26−24=2, minutes is 1565−120−1440=5 and seconds is 93930−300−7200−86400=30. abs makes the
    // order of the two dates irrelevant.
    val diffDays = if (excludeDays) 0L else kotlin.math.abs(ChronoUnit.DAYS.between(startDate, endDate))
    val diffHours = kotlin.math.abs(ChronoUnit.HOURS.between(startDate, endDate)) - diffDays * 24
    val diffMinutes =
        kotlin.math.abs(ChronoUnit.MINUTES.between(startDate, endDate)) - (diffHours * 60) - (diffDays * 24 * 60)
    val diffSeconds = kotlin.math.abs(ChronoUnit.SECONDS.between(startDate, endDate)) - (diffMinutes * 60) - (diffHours * 60 * 60) - (diffDays * 24 * 60 * 60)
    // The largest nonzero unit wins and the smaller units are dropped, so the 1-day example above
    // yields only time_format_days with 1.
    return when {
        diffDays > 0 && !excludeDays -> context.getString(R.string.time_format_days, diffDays)
        diffHours > 0 && diffMinutes > 0 -> context.getString(R.string.time_format_hours_minutes, diffHours, diffMinutes)
        diffHours > 0 -> context.getString(R.string.time_format_hours, diffHours)
        // Seconds are shown only under ten minutes; for example, 3 m 20 s shows both parts, but 12
        // m 20 s shows just 12 minutes.
        diffMinutes < 10 && diffSeconds != 0L -> context.getString(R.string.time_format_minutes_seconds, diffMinutes, diffSeconds)
        else -> context.getString(R.string.time_format_minutes, diffMinutes)
    }
}

/**
 * The JVM name formatDateOf keeps this wrapper apart from the extension for Java callers; the
 * state is taken as the first argument.
 */
@JvmName("formatDateOf")
fun formatDate(
    state: DateState,
    context: Context,
    startDate: ZonedDateTime? = null,
    endDate: ZonedDateTime? = null,
): String = state.formatDate(context, startDate, endDate)
