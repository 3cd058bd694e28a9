/*
 * Reads the day, month and year date patterns from string resources on each call, resolved for the
 * current configuration; the interactor formats dates with them.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.stringProvider

import android.content.Context
import com.seldevex.dap.mobile.R
import javax.inject.Inject

class MarketplaceFilterCalendarStringProvider @Inject constructor(
    private val context: Context
) {
    fun dayFormat() = context.getString(R.string.date_format_calendar_day)

    fun monthFormat() = context.getString(R.string.date_format_calendar_month)

    fun yearFormat() = context.getString(R.string.date_format_calendar_year)
}
