/*
 * A view model state that hands the screen a date as text.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.viewModel

data class SelectedDate(val date: String) : MarketplaceFilterCalendarViewModelState()
