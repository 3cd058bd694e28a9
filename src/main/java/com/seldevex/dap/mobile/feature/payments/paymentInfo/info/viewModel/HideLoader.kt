/*
 * Stateless PaymentInfoViewModelState; a single shared instance with no fields.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.info.viewModel

data object HideLoader : PaymentInfoViewModelState()
