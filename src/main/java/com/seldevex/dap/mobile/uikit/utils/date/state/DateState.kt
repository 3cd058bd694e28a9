package com.seldevex.dap.mobile.uikit.utils.date.state

import com.seldevex.dap.mobile.uikit.R

/**
 * Date layouts used by formatDate. formats holds pattern strings: for single dates the
 * current-year pattern first and the other-year pattern last; for ranges day, month and year
 * patterns; for date-time ranges the date pattern, the time pattern, the template and the
 * other-year date pattern.
 */
enum class DateState(val formats: List<Int>) {
    Day(listOf(R.string.date_format_day, R.string.date_format_day_year)),
    DayWeeklySimple(listOf(R.string.date_format_day_weekly_simple, R.string.date_format_day_weekly_year_simple)),
    DayWeeklyFull(listOf(R.string.date_format_day_weekly_full, R.string.date_format_day_weekly_year_full)),
    DayTimeFull(listOf(R.string.date_format_time_full)),
    Month(listOf(R.string.date_format_month, R.string.date_format_month_year)),
    MonthStandalone(listOf(R.string.date_format_monthStandalone, R.string.date_format_monthStandalone_year)),
    RangeSimple(listOf(R.string.date_format_range_day_simple, R.string.date_format_range_month_simple, R.string.date_format_range_year_simple)),
    RangeFull(listOf(R.string.date_format_range_day_full, R.string.date_format_range_month_full, R.string.date_format_range_year_full)),
    Time(listOf(R.string.date_format_time)),
    TimeRange(listOf(R.string.time_format)),
    TimeDiff(emptyList()),
    TimeCount(emptyList()),
    DateTimeRangeSimple(listOf(R.string.date_format_day_weekly_simple, R.string.time_format, R.string.time_format_range_simple, R.string.date_format_day_weekly_year_simple)),
    DateTimeRangeFull(listOf(R.string.date_format_day_weekly_full, R.string.time_format, R.string.time_format_range_full, R.string.date_format_day_weekly_year_full)),
    DateTimeRange(listOf(R.string.date_format_day, R.string.time_format, R.string.time_format_range_time, R.string.date_format_day_year)),
}
