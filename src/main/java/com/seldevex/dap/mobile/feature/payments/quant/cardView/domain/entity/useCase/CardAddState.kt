/*
 * Sealed result type returned by the interactor's suspend addCard method.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase

sealed class CardAddState {

}
