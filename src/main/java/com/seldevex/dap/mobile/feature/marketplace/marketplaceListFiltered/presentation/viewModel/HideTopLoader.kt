/*
 * Stateless singleton case of MarketplaceListFilteredViewModelState, with data-object equality and
 * toString.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.viewModel

data object HideTopLoader: MarketplaceListFilteredViewModelState()
