/*
 * PaymentCheckViewModelState case handing the screen a URL string to set up.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.check.viewModel

data class SetupCheck(val url: String) : PaymentCheckViewModelState()
