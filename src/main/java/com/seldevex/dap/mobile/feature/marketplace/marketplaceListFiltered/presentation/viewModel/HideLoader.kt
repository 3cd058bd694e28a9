/*
 * A single shared instance that tells the screen to hide its loader.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.viewModel

data object HideLoader : MarketplaceListFilteredViewModelState()
