/*
 * OfferState case with one OfferCardItem, and its data class equality compares that item.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem

data class OfferPending(
    val item: OfferCardItem
) : OfferState()
