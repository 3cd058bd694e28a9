/*
 * Builds view items for the region search screen from one AddressSuggestResource. It picks either
 * the address texts or the outlet texts for title, hint and empty state, and passes delay and
 * query through unchanged.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.presentation.stringProvider

import javax.inject.Inject
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.location.AddressSuggestResource
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.presentation.ui.data.MarketplaceAllFiltersRegionViewItem
import com.seldevex.dap.mobile.ui.extension.getString

class MarketplaceAllFiltersRegionStringProvider @Inject constructor() {
    /**
     * One resource per provider, so both item builders read their texts from the same instance.
     */
    private val resource = AddressSuggestResource()

    fun getItem(delay: Int, query: String): MarketplaceAllFiltersRegionViewItem
        = MarketplaceAllFiltersRegionViewItem(resource.title, resource.textInput, resource.emptyText, delay, query)

    fun getAddressError(): String = getString(R.string.fragment_marketplace_filter_no_geo)
    fun getOutletItem(delay: Int, query: String): MarketplaceAllFiltersRegionViewItem
        = MarketplaceAllFiltersRegionViewItem(resource.titleOutlet, resource.hintOutlet, resource.emptyTextOutlet, delay, query)
}
