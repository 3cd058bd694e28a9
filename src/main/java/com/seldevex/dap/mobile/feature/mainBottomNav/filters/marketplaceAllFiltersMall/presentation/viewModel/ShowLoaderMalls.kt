/*
 * Full-screen loader state, emitted before the first page is requested.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.presentation.viewModel

data object ShowLoaderMalls : MarketplaceAllFiltersMallViewModelState()
