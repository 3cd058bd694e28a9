/*
 * Groups a list of offers under one numeric filter id.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.offers

data class OfferFilteredItem(
    val filterId: Int = 0,
    val offers: List<OffersItem> = listOf(),
)
