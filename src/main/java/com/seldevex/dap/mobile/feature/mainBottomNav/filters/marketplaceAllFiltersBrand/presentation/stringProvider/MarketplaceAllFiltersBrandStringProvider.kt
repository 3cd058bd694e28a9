/*
 * Builds the brand screen's view model item from string resources through the injected Context.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.presentation.stringProvider

import android.content.Context
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaBrandData
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.presentation.ui.data.MarketplaceAllFiltersBrandViewModelItem
import javax.inject.Inject

class MarketplaceAllFiltersBrandStringProvider @Inject constructor(
	private val context: Context
) {

	/**
	 * Each call resolves the title, reset and button labels from resources; brands and both
	 * visibility flags pass through unchanged, so an empty list yields an item with no entries.
	 */
	fun getItem(brands: List<MetaBrandData>, showReset: Boolean, showApply: Boolean) =
		MarketplaceAllFiltersBrandViewModelItem(
			title = context.getString(R.string.all_marketplace_filters_select_brand_title),
			reset = context.getString(R.string.all_marketplace_filters_select_brand_reset),
			items = brands,
			button = context.getString(R.string.all_marketplace_filters_select_brand_button),
			showReset = showReset,
			showApply = showApply
		)
}
