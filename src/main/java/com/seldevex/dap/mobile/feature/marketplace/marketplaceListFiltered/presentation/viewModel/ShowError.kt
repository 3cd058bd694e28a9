/*
 * A view model state that asks the screen to show an error message.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.viewModel

data class ShowError(val message: String) : MarketplaceListFilteredViewModelState()
