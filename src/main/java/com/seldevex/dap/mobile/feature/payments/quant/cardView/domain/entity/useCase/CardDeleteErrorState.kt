/*
 * Failure case of CardDeleteState, carrying the error message text.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase

data class CardDeleteErrorState(val message: String) : CardDeleteState()
