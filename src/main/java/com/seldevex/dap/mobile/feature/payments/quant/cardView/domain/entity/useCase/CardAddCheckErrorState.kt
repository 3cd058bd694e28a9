/*
 * Failure case of CardAddCheckState, carrying the error message text.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase

data class CardAddCheckErrorState(val message: String) : CardAddCheckState()
