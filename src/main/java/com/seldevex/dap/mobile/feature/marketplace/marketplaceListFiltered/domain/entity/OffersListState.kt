/*
 * OffersState case shaped like OffersCompleteState: a filter id plus uikit MarketplaceListItems
 * entries.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.domain.entity

import com.seldevex.dap.mobile.uikit.block.data.MarketplaceListItems

data class OffersListState(val filterId: Int, val items: List<MarketplaceListItems>) : OffersState()
