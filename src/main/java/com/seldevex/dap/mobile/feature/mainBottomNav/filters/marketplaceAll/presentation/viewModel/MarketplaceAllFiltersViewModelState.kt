/*
 * Sealed root type that SetupInfoSheet and SetupScreenItem extend.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.viewModel

sealed class MarketplaceAllFiltersViewModelState
