/*
 * OfferState case wrapping one OfferCardItem, so a when over OfferState must handle it.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem

data class OfferPassportless(
    val item: OfferCardItem
) : OfferState()
