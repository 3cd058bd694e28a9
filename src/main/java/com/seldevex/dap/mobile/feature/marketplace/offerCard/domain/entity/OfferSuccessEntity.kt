/*
 * OfferEntity case that wraps a core domain OfferItem, where the OfferState cases hold an
 * OfferCardItem.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferItem

data class OfferSuccessEntity(
    val item: OfferItem,
) : OfferEntity()
