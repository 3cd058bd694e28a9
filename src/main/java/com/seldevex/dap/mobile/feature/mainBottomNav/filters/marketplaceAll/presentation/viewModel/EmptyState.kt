package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.viewModel

/**
 * Nothing to show; set after a one-shot state so it is not delivered again.
 */
data object EmptyState : MarketplaceAllFiltersViewModelState()
