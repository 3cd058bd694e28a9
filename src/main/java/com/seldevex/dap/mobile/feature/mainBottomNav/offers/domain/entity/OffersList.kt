package com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersItem

/**
 * A full page of offers, so more may follow.
 */
data class OffersList(val items: List<OffersItem>) : OffersEntity()
