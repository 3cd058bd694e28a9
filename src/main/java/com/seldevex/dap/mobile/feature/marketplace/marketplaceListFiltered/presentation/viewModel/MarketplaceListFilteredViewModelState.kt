/*
 * Root of the states the view model publishes to the screen.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.viewModel

sealed class MarketplaceListFilteredViewModelState
