package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.viewModel

import java.util.Date

/**
 * Dates to mark on the calendar; the list may be empty.
 */
data class ShowCalendarDates(val dates: List<Date>) : MarketplaceFilterCalendarViewModelState()
