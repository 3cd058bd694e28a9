/*
 * Successful rating-need result; as a data class, two instances are equal when their needRating
 * flags match.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity

data class RatingNeedSuccess(
    val needRating: Boolean
) : RatingNeedEntity()
