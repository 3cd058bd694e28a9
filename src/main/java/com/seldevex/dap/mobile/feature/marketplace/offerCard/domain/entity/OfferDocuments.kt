/*
 * OfferState variant that carries an OfferCardItem; equality follows that item.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem

data class OfferDocuments(
    val item: OfferCardItem
) : OfferState()
