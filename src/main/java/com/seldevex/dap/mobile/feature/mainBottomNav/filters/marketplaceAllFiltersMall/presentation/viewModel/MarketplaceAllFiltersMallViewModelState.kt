/*
 * Closed set of screen states emitted by the mall filters view model.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.presentation.viewModel

sealed class MarketplaceAllFiltersMallViewModelState
