/*
 * Singleton WithdrawViewModelState case with no data, the same shape as HideWithdrawLoader.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.viewModel

data object ShowWithdrawLoader: WithdrawViewModelState()
