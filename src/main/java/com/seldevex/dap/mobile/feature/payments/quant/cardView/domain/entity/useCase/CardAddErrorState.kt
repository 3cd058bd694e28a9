/*
 * Failure case of CardAddState, carrying the error message text.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase

data class CardAddErrorState(val message: String) : CardAddState()
