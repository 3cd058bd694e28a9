/*
 * Sealed result of the rating-need check: either RatingNeedSuccess with a flag or RatingNeedError.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity

sealed class RatingNeedEntity
