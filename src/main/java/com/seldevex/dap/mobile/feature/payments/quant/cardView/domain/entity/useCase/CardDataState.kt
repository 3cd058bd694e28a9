/*
 * Sealed result of checkCardState, extended by CardEmptyState, CardErrorState and
 * CardSuccessState.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase

sealed class CardDataState {

}
