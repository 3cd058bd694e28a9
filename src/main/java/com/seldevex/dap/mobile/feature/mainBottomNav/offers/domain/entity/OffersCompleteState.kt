package com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity

import com.seldevex.dap.mobile.uikit.block.data.MarketplaceListItems

/**
 * The last page of offers as list rows; paging stops.
 */
data class OffersCompleteState(val items: List<MarketplaceListItems>) : OffersState()
