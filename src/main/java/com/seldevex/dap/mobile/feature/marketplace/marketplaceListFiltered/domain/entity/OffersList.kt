/*
 * OffersEntity case shaped like OffersComplete: a filter id plus a list of OffersItem models.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersItem

data class OffersList(val filterId: Int, val items: List<OffersItem>) : OffersEntity()
