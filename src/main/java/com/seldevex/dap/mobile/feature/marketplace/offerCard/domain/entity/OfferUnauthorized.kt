/*
 * OfferState case with one OfferCardItem, and copy() can replace the item while keeping this case.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem

data class OfferUnauthorized(
    val item: OfferCardItem
) : OfferState()
