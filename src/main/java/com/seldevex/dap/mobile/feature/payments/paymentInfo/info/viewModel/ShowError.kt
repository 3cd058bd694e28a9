/*
 * PaymentInfoViewModelState case carrying an error message string to show.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.info.viewModel

data class ShowError(val message: String) : PaymentInfoViewModelState()
