/*
 * Approve-category failure that carries only the message to show.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

data class ApproveCategoryError(val errorMessage: String) : ApproveCategoryEntity()
