/*
 * Sealed root of the states the payment-check view model publishes, so observers can match them
 * exhaustively in a when.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.check.viewModel

sealed class PaymentCheckViewModelState
