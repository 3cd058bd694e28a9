/*
 * PaymentDocumentsViewModelState case carrying an error message string to show.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.viewModel

data class ShowError(val message: String) : PaymentDocumentsViewModelState()
