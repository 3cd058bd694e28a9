/*
 * Immutable state for the mall filter screen: labels, the mall list and two visibility flags.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.presentation.ui.data

import com.seldevex.dap.mobile.core.domain.entity.models.filters.MallData

/**
 * Every field has a default, so an empty instance is valid before data arrives.
 */
data class MarketplaceAllFiltersMallViewModelItem(
    val title: String = "",
    val reset: String = "",
    val items: List<MallData> = listOf(),
    val button: String = "",
    val showReset: Boolean = false,
    val showApply: Boolean = false
    )
