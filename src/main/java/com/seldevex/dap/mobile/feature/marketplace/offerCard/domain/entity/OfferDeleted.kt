/*
 * OfferState variant carrying the OfferCardItem it applies to, compared by value.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem

data class OfferDeleted(
    val item: OfferCardItem
) : OfferState()
