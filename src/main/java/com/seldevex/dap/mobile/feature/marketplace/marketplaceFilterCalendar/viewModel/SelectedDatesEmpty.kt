package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.viewModel

/**
 * State posted when a null date clears the selection.
 */
data object SelectedDatesEmpty : MarketplaceFilterCalendarViewModelState()
