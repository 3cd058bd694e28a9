/*
 * Reads date and time formats, a locale string and default time texts from string resources
 * through the injected Context, and fills the vacancy time template with a date and its start and
 * end times.
 */
package com.seldevex.dap.mobile.feature.work.workAccept.presentation.provider

import javax.inject.Inject

import android.content.Context
import com.seldevex.dap.mobile.R

class WorkAcceptStringProvider @Inject constructor(private val context: Context) {

    fun dayMonthFormat() = context.getString(R.string.fragment_work_accept_date_day_month)
    fun dateTimeFormat() = context.getString(R.string.fragment_work_accept_date_time)
    fun locale() = context.getString(R.string.fragment_work_accept_locale)
    fun defaultTime() = context.getString(R.string.fragment_work_accept_default_time)
    fun zeroTime() = context.getString(R.string.fragment_work_accept_zero)

    /**
     * The arguments fill the template's placeholders in this order: date, start, end.
     */
    fun vacancyTime(date: String, start: String, end: String) =
        context.getString(R.string.fragment_work_accept_date_time_description,
            date, start, end)
}
