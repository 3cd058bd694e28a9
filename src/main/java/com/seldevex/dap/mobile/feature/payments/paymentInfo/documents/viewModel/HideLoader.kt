/*
 * Stateless PaymentDocumentsViewModelState; a single shared instance with no data.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.viewModel

data object HideLoader : PaymentDocumentsViewModelState()
