/*
 * Immutable snapshot of the brand filter screen: heading, reset and button texts, the brand list,
 * and flags for showing Reset and Apply.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.presentation.ui.data

import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaBrandData

data class MarketplaceAllFiltersBrandViewModelItem(
    val title: String = "", val reset: String = "",
    val items: List<MetaBrandData> = listOf(),
    val button: String = "", val showReset: Boolean = false, val showApply: Boolean = false
)
