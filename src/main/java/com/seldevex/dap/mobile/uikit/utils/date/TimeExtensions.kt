/*
 * Turns minute counts into localized duration strings. formatHours chooses between getHours and
 * getShortHours by TimeState and falls back to a zero-minutes string when the value is null.
 * getDays breaks the count into parts through Duration, and getQuantityString resolves plurals
 * under a Russian configuration.
 */
package com.seldevex.dap.mobile.uikit.utils.date

import android.content.Context
import android.content.res.Configuration
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.utils.date.state.TimeState
import java.time.Duration
import java.util.Locale

fun TimeState.formatHours(context: Context, hours: Int?): String {
    return when (this) {
        TimeState.Hours -> hours?.getHours(context) ?: context.getString(R.string.time_format_zero_min)
        TimeState.HoursShort -> hours?.getShortHours(context) ?: context.getString(R.string.time_format_zero_min_short)
    }
}

/**
 * The receiver is a count of minutes; for example, 125 gives hours 2 and minutes 5. A negative
 * value such as −5 reaches the else branch and returns "".
 */
fun Int.getHours(
    context: Context,
) = this.let {
    val hours = it / 60
    val minutes = it % 60
    when {
        hours == 0 && minutes == 0 -> context.getString(R.string.time_format_zero_min)
        hours > 0 -> context.getString(R.string.time_format_hours_minutes, hours, minutes)
        minutes > 0 -> context.getString(R.string.time_format_minutes, minutes)
        else -> ""
    }
}

fun Int.getDays(
    context: Context,
) = Duration.ofMinutes(toLong()).let {
    val days = it.toDaysPart()
    val hours = it.toHoursPart()
    val minutes = it.toMinutesPart()
    when {
        // Once there is at least one day, only the plural day count is returned, so 1500 minutes
        // (1 day 1 h) shows just one day.
        days > 0 -> context.getQuantityString(
            R.plurals.format_days,
            days.toInt(),
            days.toInt()
        )

        hours == 0 && minutes == 0 -> context.getString(R.string.time_format_zero_min)
        hours > 0 -> context.getString(R.string.time_format_hours_minutes, hours, minutes)
        minutes > 0 -> context.getString(R.string.time_format_minutes, minutes)
        else -> ""
    }
}

fun Int.getShortHours(
    context: Context,
) = this.let {
    val hours = it / 60
    val minutes = it % 60
    // Values under 10 are passed through time_format_zero_prefix; for example, 65 passes hours 1
    // and minutes 5 that way, while 600 passes "10" as it is.
    context.getString(
        R.string.time_format_hours_minutes_short,
        if (hours < 10) context.getString(
            R.string.time_format_zero_prefix,
            hours
        ) else hours.toString(),
        if (minutes < 10) context.getString(
            R.string.time_format_zero_prefix,
            minutes
        ) else minutes.toString()
    )
}

fun Context.getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any): String {
    // Works on a copy so the caller's configuration is not changed; the plural rules then follow
    // Russian no matter how the device is set.
    val configuration = Configuration(this.resources.configuration)
    configuration.setLocale(Locale.forLanguageTag("ru"))

    val localizedContext = this.createConfigurationContext(configuration)
    return localizedContext.resources.getQuantityString(
        id,
        quantity,
        *formatArgs
    )
}

/**
 * Gives Java callers a distinct name, getHoursOf, for the minutes-to-text conversion.
 */
@JvmName("getHoursOf")
fun getHours(minutes: Int, context: Context): String = minutes.getHours(context)
