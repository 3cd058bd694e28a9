/*
 * Carries whether the screen may go on, as computed by checkCanGoNext.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.viewModel

data class SetupCanGoNext(
    val enabled: Boolean
) : PaymentDocumentsViewModelState()
