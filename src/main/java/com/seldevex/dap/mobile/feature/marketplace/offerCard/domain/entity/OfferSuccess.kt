/*
 * OfferState case carrying one OfferCardItem, a type from the uikit offer card data.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem

data class OfferSuccess(
    val item: OfferCardItem
) : OfferState()
