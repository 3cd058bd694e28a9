/*
 * Singleton state of the payment-documents view model that carries no fields.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.viewModel

data object ShowLoader : PaymentDocumentsViewModelState()
