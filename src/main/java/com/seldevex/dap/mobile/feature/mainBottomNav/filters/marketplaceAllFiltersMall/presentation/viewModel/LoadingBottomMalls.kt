/*
 * A MarketplaceAllFiltersMallViewModelState variant whose only data is the show flag.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.presentation.viewModel

data class LoadingBottomMalls(val show: Boolean): MarketplaceAllFiltersMallViewModelState()
