/*
 * Module-internal WithdrawViewModelState case carrying a card error message string.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.viewModel

internal data class ShowCardError(val message: String) : WithdrawViewModelState()
