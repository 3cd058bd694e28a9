package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.viewModel

/**
 * The filters are being loaded.
 */
data object Loading : MarketplaceAllFiltersViewModelState()
