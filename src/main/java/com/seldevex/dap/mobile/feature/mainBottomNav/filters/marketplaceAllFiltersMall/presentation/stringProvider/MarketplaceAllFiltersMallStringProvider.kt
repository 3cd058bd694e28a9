/*
 * Builds the screen's display item by pairing localized title, reset and button texts from app
 * resources with the caller's mall list and the two visibility flags.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.presentation.stringProvider

import android.content.Context

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MallData
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.presentation.ui.data.MarketplaceAllFiltersMallViewModelItem
import javax.inject.Inject

class MarketplaceAllFiltersMallStringProvider @Inject constructor(
    private val context: Context,
) {

    /**
     * Malls and flags pass through unchanged, while the strings are read from the Context on each
     * call, so they follow the current resource configuration.
     */
    fun getItem(
        malls: List<MallData>,
        showReset: Boolean,
        showApply: Boolean,
    ): MarketplaceAllFiltersMallViewModelItem =
        MarketplaceAllFiltersMallViewModelItem(
            title = context.getString(R.string.all_marketplace_filters_select_malls_title),
            reset = context.getString(R.string.all_marketplace_filters_select_malls_reset),
            items = malls,
            button = context.getString(R.string.all_marketplace_filters_select_malls_button),
            showReset = showReset,
            showApply = showApply
       )

}
