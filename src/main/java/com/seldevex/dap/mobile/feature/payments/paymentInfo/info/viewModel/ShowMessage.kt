/*
 * PaymentInfoViewModelState case carrying a non-error message string to show.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.info.viewModel

data class ShowMessage(val message: String) : PaymentInfoViewModelState()
