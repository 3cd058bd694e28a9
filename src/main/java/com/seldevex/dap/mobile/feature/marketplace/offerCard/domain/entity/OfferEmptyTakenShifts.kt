/*
 * Another OfferState case that holds one OfferCardItem and is told apart from the others by its
 * type alone.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem

data class OfferEmptyTakenShifts(
    val item: OfferCardItem
) : OfferState()
