/*
 * Navigation contract for leaving the calendar, with or without a date range whose ends may be
 * null.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar

import java.util.Date

interface IMarketplaceFilterCalendarRouter {
    fun routBack()
    fun routBackWithResult(startDate: Date?, endDate: Date?)
}
