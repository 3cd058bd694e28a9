/*
 * Base type for the states that the category filter view model publishes.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory.presentation.viewModel

sealed class MarketplaceAllFiltersCategoryViewModelState
