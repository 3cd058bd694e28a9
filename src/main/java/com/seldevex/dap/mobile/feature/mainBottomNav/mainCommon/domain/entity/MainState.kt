/*
 * Bundles the ui-kit items for every main-screen block into one immutable snapshot. Because Blocks
 * is a data class, changing any block means building a new instance, usually through copy, and
 * equality compares all twelve fields.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity

import com.seldevex.dap.mobile.uikit.action.data.ActionViewItem
import com.seldevex.dap.mobile.uikit.block.data.BrandFilterItem
import com.seldevex.dap.mobile.uikit.block.data.CategoryFilterItem
import com.seldevex.dap.mobile.uikit.block.data.MallFilterItem
import com.seldevex.dap.mobile.uikit.block.data.OfferRecommenderFilterItem
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem

/**
 * Blocks is the only subtype, so a when over MainState has a single branch.
 */
sealed class MainState {
    /**
     * widget is the only nullable field, and the lists may be empty but not null.
     * offersRecommender and offersNearby share the OfferRecommenderFilterItem element type.
     */
    data class Blocks(
        val stories: List<StoryItem>,
        val quickFilters: List<QuickFilterItem>,
        val categories: List<CategoryFilterItem>,
        val widget: WidgetItem?,
        val address: String,
        val offersRecommender: List<OfferRecommenderFilterItem>,
        val brands: List<BrandFilterItem>,
        val malls: List<MallFilterItem>,
        val offersNearby: List<OfferRecommenderFilterItem>,
        val actions: List<ActionViewItem>,
        val bonuses: List<BonusViewItem>,
        val categoriesAnimation: Boolean
    ) : MainState()
}
