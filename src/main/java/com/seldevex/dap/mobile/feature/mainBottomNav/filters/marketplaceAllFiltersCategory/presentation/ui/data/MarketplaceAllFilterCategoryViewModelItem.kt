/*
 * Screen content for the category filter: texts, the category list and flags for the reset and
 * apply buttons; the defaults form an empty starting state.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory.presentation.ui.data

import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaCategoryData

data class MarketplaceAllFilterCategoryViewModelItem(
    val title: String = "",
    val reset: String = "",
    val items: List<MetaCategoryData> = listOf(),
    val button: String = "",
    val showReset: Boolean = false,
    val showApply: Boolean = false,
)
