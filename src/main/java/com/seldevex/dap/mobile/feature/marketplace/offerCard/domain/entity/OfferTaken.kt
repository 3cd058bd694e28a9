/*
 * OfferState case carrying one OfferCardItem, told apart from sibling cases by its type and not by
 * its fields.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem

data class OfferTaken(
    val item: OfferCardItem
) : OfferState()
