/*
 * Payload-free OffersEntity case; as a data object it has one shared instance.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.domain.entity

data object OffersErrorLoad : OffersEntity()
