/*
 * An OffersEntity variant for a failed request, carrying its message text.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.domain.entity

data class OffersError(val message: String) : OffersEntity()
