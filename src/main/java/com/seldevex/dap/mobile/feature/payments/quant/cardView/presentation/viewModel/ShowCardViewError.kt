package com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel

/**
 * A failed card delete or add, carrying the message of the error state.
 */
data class ShowCardViewError(val message: String): CardViewViewModelState()
