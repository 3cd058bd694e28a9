/*
 * Reports the card check result; the view model only emits it with false.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.edit.viewModel

data class SetupCardValid(
    val isValid: Boolean
) : PaymentEditViewModelState()
