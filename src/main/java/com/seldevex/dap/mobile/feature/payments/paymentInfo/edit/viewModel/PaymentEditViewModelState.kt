/*
 * Closed set of states the payment edit view model posts.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.edit.viewModel

sealed class PaymentEditViewModelState
