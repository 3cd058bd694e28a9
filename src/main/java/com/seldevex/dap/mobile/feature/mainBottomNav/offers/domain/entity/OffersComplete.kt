package com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersItem

/**
 * The last page of offers: fewer than a full page came back.
 */
data class OffersComplete(val items: List<OffersItem>) : OffersEntity()
