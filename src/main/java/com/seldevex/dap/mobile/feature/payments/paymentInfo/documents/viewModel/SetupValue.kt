/*
 * State for the payment-documents view model holding a string value and its integer tag.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.viewModel

data class SetupValue(
    val value: String,
    val tag: Int,
) : PaymentDocumentsViewModelState()
