/*
 * Singleton approve-category success that carries no data at all.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

data object ApproveCategorySuccess : ApproveCategoryEntity()
