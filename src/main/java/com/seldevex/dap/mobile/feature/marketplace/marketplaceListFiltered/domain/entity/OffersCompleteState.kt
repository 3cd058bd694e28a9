/*
 * One OffersState case pairing a filter id with items already in the uikit MarketplaceListItems
 * form.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.domain.entity

import com.seldevex.dap.mobile.uikit.block.data.MarketplaceListItems

data class OffersCompleteState(val filterId: Int,  val items: List<MarketplaceListItems>) : OffersState()
