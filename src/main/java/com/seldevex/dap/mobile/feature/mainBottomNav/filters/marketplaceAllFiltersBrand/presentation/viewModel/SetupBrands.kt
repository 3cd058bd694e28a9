/*
 * State posted after setup, after each brand selection and after each reset, carrying the whole
 * rebuilt screen snapshot.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.presentation.viewModel

import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.presentation.ui.data.MarketplaceAllFiltersBrandViewModelItem

data class SetupBrands(val item: MarketplaceAllFiltersBrandViewModelItem): MarketplaceAllFiltersBrandViewModelState()
