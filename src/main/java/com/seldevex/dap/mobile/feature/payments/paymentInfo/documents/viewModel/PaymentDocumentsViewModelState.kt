/*
 * Sealed base for each state the documents ViewModel emits to its screen.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.viewModel

sealed class PaymentDocumentsViewModelState {
}
