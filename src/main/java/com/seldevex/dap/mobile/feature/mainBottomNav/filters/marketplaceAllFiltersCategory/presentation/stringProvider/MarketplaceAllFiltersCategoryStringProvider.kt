/*
 * Builds the category screen's display model from localized resources, merging the current
 * categories and the caller-supplied visibility flags into one item.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory.presentation.stringProvider

import android.content.Context

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaCategoryData
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory.presentation.ui.data.MarketplaceAllFilterCategoryViewModelItem
import javax.inject.Inject

class MarketplaceAllFiltersCategoryStringProvider @Inject constructor(
    private val context: Context
) {

    /**
     * Categories pass through unchanged. Only the button label depends on fromMain: it uses the
     * apply text when the screen was opened from main and the plain button text otherwise.
     */
    fun getItem(
        categories: List<MetaCategoryData>,
        showReset: Boolean,
        showApply: Boolean,
        fromMain: Boolean,
    ): MarketplaceAllFilterCategoryViewModelItem {
        return MarketplaceAllFilterCategoryViewModelItem(
            title = context.getString(R.string.all_marketplace_filters_select_categories_title),
            reset = context.getString(R.string.all_marketplace_filters_select_categories_reset),
            items = categories,
            button = if (fromMain){
                context.getString(R.string.all_marketplace_filters_select_categories_button_apply)
            } else {
                context.getString(R.string.all_marketplace_filters_select_categories_button)
            },
            showReset = showReset,
            showApply =showApply
        )
    }
}
