/*
 * Defines an OfferState case that carries one OfferCardItem for the offer card.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem

data class OfferEmptyShifts(
    val item: OfferCardItem
) : OfferState()
