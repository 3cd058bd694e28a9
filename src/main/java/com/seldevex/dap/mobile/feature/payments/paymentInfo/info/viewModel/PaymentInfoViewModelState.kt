/*
 * Sealed base of every state the payment-info ViewModel sets into its LiveData.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.info.viewModel

sealed class PaymentInfoViewModelState
