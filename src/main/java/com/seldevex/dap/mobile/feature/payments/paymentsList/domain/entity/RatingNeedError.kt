/*
 * Failure result of the rating-need check; it carries neither a flag nor any error detail.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity

data object RatingNeedError : RatingNeedEntity()
