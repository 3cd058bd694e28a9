/*
 * Sealed root for the states the calendar view model publishes.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.viewModel

sealed class MarketplaceFilterCalendarViewModelState
