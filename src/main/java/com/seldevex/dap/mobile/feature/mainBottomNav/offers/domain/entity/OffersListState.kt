package com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity

import com.seldevex.dap.mobile.uikit.block.data.MarketplaceListItems

/**
 * A full page of offers as list rows; paging goes on.
 */
data class OffersListState(val items: List<MarketplaceListItems>) : OffersState()
