/*
 * One OffersEntity result that pairs a filter id with a list of OffersItem models.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersItem

data class OffersComplete(val filterId: Int, val items: List<OffersItem>) : OffersEntity()
