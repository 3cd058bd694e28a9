/*
 * Names, by field tag, an input that failed validation so the screen can flag it.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.viewModel

data class SetupFieldInvalid(
    val tag: Int
) : PaymentDocumentsViewModelState()
