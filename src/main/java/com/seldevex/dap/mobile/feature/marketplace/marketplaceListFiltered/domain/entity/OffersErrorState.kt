/*
 * An OffersState variant for a failure, carrying the message to show.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.domain.entity

data class OffersErrorState(val message: String) : OffersState()
