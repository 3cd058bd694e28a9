/*
 * Screen states this view model publishes through its state LiveData.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.viewModel

sealed class WithdrawViewModelState
