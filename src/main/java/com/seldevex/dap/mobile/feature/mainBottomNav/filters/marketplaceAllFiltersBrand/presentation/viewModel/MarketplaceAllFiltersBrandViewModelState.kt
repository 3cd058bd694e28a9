/*
 * Root of the states the brand filter view model publishes.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.presentation.viewModel

sealed class MarketplaceAllFiltersBrandViewModelState
