/*
 * Singleton WithdrawViewModelState case with no data; being a data object gives it a readable
 * toString.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.viewModel

data object HideWithdrawLoader: WithdrawViewModelState()
