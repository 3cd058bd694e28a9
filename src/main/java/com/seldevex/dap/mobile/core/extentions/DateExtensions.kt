/*
 * Parses strings into ZonedDateTime, Date and YearMonth values, formats dates with patterns that
 * are given directly or looked up through ResourcesManager, and maps days and months to resource
 * strings. It also converts between Date, Calendar and ZonedDateTime. The ZonedDateTime parsers
 * fall back to a second pattern and return null when that also fails, while toDate and the
 * YearMonth parsers let their exceptions through. Every formatter built through getLocale uses the
 * "ru" locale tag, whatever the device locale is.
 */
package com.seldevex.dap.mobile.core.extentions

import androidx.annotation.StringRes
import com.seldevex.dap.mobile.core.R
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import java.text.SimpleDateFormat
import java.time.DateTimeException
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDateTime
import java.time.Month
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import timber.log.Timber

/**
 * Empty input yields null, while non-empty text that does not match the resource pattern throws
 * ParseException from parse, which is not caught here.
 */
fun String.toDate(): Date? {
    if (this.isNotEmpty()) {
        val types =
            SimpleDateFormat(ResourcesManager.get(R.string.date_extension_date_format), getLocale())

        return types.parse(this)
    }

    return null
}

/**
 * Parses a banner date such as "yyyy-MM-dd HH:mm" in the system time zone.
 */
fun String?.bannerDate(): ZonedDateTime? {
    if (this.isNullOrEmpty()) {
        return null
    }

    try {
        // A value in the form "yyyy-MM-dd HH:mm" becomes "yyyy-MM-ddTHH:mm:00" so it matches
        // ISO_LOCAL_DATE_TIME, and it is then placed in the system zone.
        return ZonedDateTime.of(
            LocalDateTime.parse(this.replace(" ", "T") + ":00", DateTimeFormatter.ISO_LOCAL_DATE_TIME),
            ZoneId.systemDefault()
        )
    } catch (ex: Exception) {
        // The fallback gets the unmodified string, so it only succeeds if the text already has a
        // 'T' and seconds.
        return localDate()
    }
}

fun String?.date(): ZonedDateTime? {
    if (this.isNullOrEmpty()) {
        return null
    }

    try {
        // A length of exactly 10 is treated as a date only, so midnight UTC is appended, and the
        // result is in zone Z rather than the system zone.
        if (this.length == 10) {
            return ZonedDateTime.parse(this + "T00:00:00Z")
        } else {
            // This branch requires an explicit offset, and text without one drops into localDate.
            return ZonedDateTime.from(
                DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(this)
            )
        }
    } catch (ex: Exception) {
        // Any parse failure falls back to localDate, which yields null if that also fails.
        return localDate()
    }
}

/**
 * Text without an offset is read as wall-clock time in the system default zone.
 */
private fun String.localDate(): ZonedDateTime? {
    val file = "yyyy-MM-dd'T'HH:mm:ss"
        try {
            return ZonedDateTime.of(
                LocalDateTime.parse(this, DateTimeFormatter.ofPattern(file)),
                ZoneId.systemDefault()
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    // Reached only when parsing fails: the error is logged and null is returned.
    return null
}

/**
 * Converts DateTime with current time zone into DateTime with default system time zone.
 */
fun ZonedDateTime.formatWithLocalTime(): ZonedDateTime {
    // The instant stays the same, and only the zone and local fields change.
    return toInstant().atZone(ZoneId.systemDefault())
}

fun ZonedDateTime.formatWithLocalTime(@StringRes id: Int): String {
    return formatWithLocalTime(ResourcesManager.get(id))
}

fun ZonedDateTime.formatWithLocalTime(format: String): String {
    // The value is moved to the system zone before formatting, so the same instant prints the same
    // way whatever zone it arrived in.
    return DateTimeFormatter.ofPattern(format, getLocale())
        .format(toInstant().atZone(ZoneId.systemDefault()))
}

fun ZonedDateTime.getDayOfWeekName(): String {
    return when (this.dayOfWeek) {
        DayOfWeek.MONDAY -> ResourcesManager.get(R.string.zone_date_time_extensions_monday)
        DayOfWeek.TUESDAY -> ResourcesManager.get(R.string.zone_date_time_extensions_tuesday)
        DayOfWeek.WEDNESDAY -> ResourcesManager.get(R.string.zone_date_time_extensions_wednesday)
        DayOfWeek.THURSDAY -> ResourcesManager.get(R.string.zone_date_time_extensions_thursday)
        DayOfWeek.FRIDAY -> ResourcesManager.get(R.string.zone_date_time_extensions_friday)
        DayOfWeek.SATURDAY -> ResourcesManager.get(R.string.zone_date_time_extensions_saturday)
        DayOfWeek.SUNDAY -> ResourcesManager.get(R.string.zone_date_time_extensions_sunday)
        else -> ""
    }
}

/**
 * When standaloneMode is true, the _standalone resource set is used, and otherwise the plain month
 * strings are used.
 */
fun ZonedDateTime.getMonthName(standaloneMode: Boolean = false): String {
    return if (standaloneMode) {
        when (this.month) {
            Month.JANUARY -> ResourcesManager.get(R.string.zone_date_time_extensions_january_standalone)
            Month.FEBRUARY -> ResourcesManager.get(R.string.zone_date_time_extensions_february_standalone)
            Month.MARCH -> ResourcesManager.get(R.string.zone_date_time_extensions_march_standalone)
            Month.APRIL -> ResourcesManager.get(R.string.zone_date_time_extensions_april_standalone)
            Month.MAY -> ResourcesManager.get(R.string.zone_date_time_extensions_may_standalone)
            Month.JUNE -> ResourcesManager.get(R.string.zone_date_time_extensions_june_standalone)
            Month.JULY -> ResourcesManager.get(R.string.zone_date_time_extensions_july_standalone)
            Month.AUGUST -> ResourcesManager.get(R.string.zone_date_time_extensions_august_standalone)
            Month.SEPTEMBER -> ResourcesManager.get(R.string.zone_date_time_extensions_september_standalone)
            Month.OCTOBER -> ResourcesManager.get(R.string.zone_date_time_extensions_october_standalone)
            Month.NOVEMBER -> ResourcesManager.get(R.string.zone_date_time_extensions_november_standalone)
            Month.DECEMBER -> ResourcesManager.get(R.string.zone_date_time_extensions_december_standalone)
            else -> ""
        }
    } else {
        when (this.month) {
            Month.JANUARY -> ResourcesManager.get(R.string.zone_date_time_extensions_january)
            Month.FEBRUARY -> ResourcesManager.get(R.string.zone_date_time_extensions_february)
            Month.MARCH -> ResourcesManager.get(R.string.zone_date_time_extensions_march)
            Month.APRIL -> ResourcesManager.get(R.string.zone_date_time_extensions_april)
            Month.MAY -> ResourcesManager.get(R.string.zone_date_time_extensions_may)
            Month.JUNE -> ResourcesManager.get(R.string.zone_date_time_extensions_june)
            Month.JULY -> ResourcesManager.get(R.string.zone_date_time_extensions_july)
            Month.AUGUST -> ResourcesManager.get(R.string.zone_date_time_extensions_august)
            Month.SEPTEMBER -> ResourcesManager.get(R.string.zone_date_time_extensions_september)
            Month.OCTOBER -> ResourcesManager.get(R.string.zone_date_time_extensions_october)
            Month.NOVEMBER -> ResourcesManager.get(R.string.zone_date_time_extensions_november)
            Month.DECEMBER -> ResourcesManager.get(R.string.zone_date_time_extensions_december)
            else -> ""
        }
    }
}

/**
 * When localeDefault is false, the locale tag is built from two resource strings joined by "-".
 * The time zone stays at SimpleDateFormat's default.
 */
fun Date.format(format: String, localeDefault: Boolean = true): String {
    val formatter = if (localeDefault) {
        SimpleDateFormat(format, getLocale())
    } else {
        SimpleDateFormat(
            format,
            //todo remove default language
            Locale.forLanguageTag(
                ResourcesManager.get(R.string.date_extension_en_language)
                        + "-"
                        + ResourcesManager.get(R.string.date_extension_gb_country)
            )
        )
    }

    return formatter.format(this)
}

fun Date.dayOfMonthNumber(): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this

    return calendar.get(Calendar.DAY_OF_MONTH)
}

/**
 * Calendar.MONTH is zero-based, so January returns 0, unlike java.time's Month values.
 */
fun Date.monthNumber(): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this

    return calendar.get(Calendar.MONTH)
}

/**
 * The fields are read in the default time zone of Calendar.getInstance.
 */
fun Date.yearNumber() = run {
    val calendar = Calendar.getInstance()
    calendar.time = this

    calendar.get(Calendar.YEAR)
}

/**
 * Formats the date in the default time zone.
 */
fun Date.formatWithLocalTime(format: String, localeDefault: Boolean = true): String {
    val formatter = if (localeDefault) {
        SimpleDateFormat(format, getLocale())
    } else {
        SimpleDateFormat(
            format,
            //todo remove default language
            Locale.forLanguageTag(
                ResourcesManager.get(R.string.date_extension_en_language)
                        + "-"
                        + ResourcesManager.get(R.string.date_extension_gb_country)
            )
        )
    }
    // The formatter is given the time zone of a fresh default Calendar, so the output shows local
    // wall-clock time.
    formatter.timeZone = Calendar.getInstance().timeZone
    return formatter.format(this)
}

fun Date.formatWithLocalTime(@StringRes id: Int): String {
    return formatWithLocalTime(ResourcesManager.get(id))
}

fun String.toYearMonth(): YearMonth {
    return try {
        // DateTimeParseException extends DateTimeException, so any text that does not match the
        // resource pattern goes to the non-ISO fallback.
        YearMonth.parse(this, DateTimeFormatter.ofPattern(ResourcesManager.get(R.string.string_extensions_year_month_pattern)))
    } catch (e: DateTimeException) {
        toYearMonthFromNonIso()
    }
}

fun String.toYearMonthFromNonIso(): YearMonth {
    // The month comes from the first two characters and the year from the last four. A month
    // outside 1..12, such as "13", makes YearMonth.of throw DateTimeException, and non-digits
    // throw NumberFormatException.
    val month = this.substring(0, 2)
    val year = this.takeLast(4)
    return YearMonth.of(year.toInt(), month.toInt())
}

fun ZonedDateTime.toDate(): Date {
    return try {
        // toEpochMilli throws ArithmeticException when the instant overflows a long of
        // milliseconds, and that error is rethrown as IllegalArgumentException.
        Date(this.toInstant().toEpochMilli())
    } catch (e: ArithmeticException) {
        throw IllegalArgumentException(e)
    }
}

fun Calendar.toZonedDateTime(): ZonedDateTime {
    val instant = Instant.ofEpochMilli(timeInMillis)
    // SHORT_IDS maps abbreviations such as "EST" to full zone IDs, and IDs not in that map are
    // passed through to ZoneId.of.
    val zoneId = ZoneId.of(timeZone.id, ZoneId.SHORT_IDS)

    return ZonedDateTime.ofInstant(instant, zoneId)
}

/**
 * Integer division truncates, so 90 minutes gives 1 hour and 47 hours gives 1 day.
 */
fun Int.minutesToHoursInt() = this / 60
fun Int.hoursToDaysInt() = this / 24

private fun getLocale(): Locale {
    return Locale.forLanguageTag("ru")
}
