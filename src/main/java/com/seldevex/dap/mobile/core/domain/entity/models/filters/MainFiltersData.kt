/*
 * Bundles filter lists with offer lists, actions and bonuses in one immutable value; each defaults
 * to empty, so a missing part needs no null checks.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.filters

import com.seldevex.dap.mobile.shared.domain.entity.QuickFilter

/**
 * The three offer lists share MainOffersData as their element type.
 */
data class MainFiltersData(
    val quickFilters: List<QuickFilter> = emptyList(),
    val metaBrandFilters: List<MetaBrandData> = emptyList(),
    val metaCategoryFilters: List<MetaCategoryData> = emptyList(),
    val mallFilters: List<MallData> = emptyList(),
    val offersRecommender: List<MainOffersData> = emptyList(),
    val offersNearby: List<MainOffersData> = emptyList(),
    val offersSeen: List<MainOffersData> = emptyList(),
    val actions: List<ActionItem> = emptyList(),
    val bonuses: List<BonusItem> = emptyList(),
)
