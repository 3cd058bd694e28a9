/*
 * State carrying a built screen item; showCategories posts one after setup, after each selection
 * and after each reset.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory.presentation.viewModel

import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory.presentation.ui.data.MarketplaceAllFilterCategoryViewModelItem

data class SetupCategories(val item: MarketplaceAllFilterCategoryViewModelItem) :
    MarketplaceAllFiltersCategoryViewModelState()
