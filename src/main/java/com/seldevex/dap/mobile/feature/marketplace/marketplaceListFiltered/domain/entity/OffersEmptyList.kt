/*
 * Payload-free OffersState case that carries no filter id and no items.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.domain.entity

data object OffersEmptyList : OffersState()
