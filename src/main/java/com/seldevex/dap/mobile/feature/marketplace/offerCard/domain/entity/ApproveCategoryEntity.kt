/*
 * Sealed root for approve-category outcomes, either success or error with message.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

sealed class ApproveCategoryEntity {
}
