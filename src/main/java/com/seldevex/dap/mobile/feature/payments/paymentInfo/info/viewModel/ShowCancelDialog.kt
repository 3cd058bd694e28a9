/*
 * Dialog request that by default cannot be cancelled and has a negative button, with its texts and
 * an action passed in by the caller.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.info.viewModel

data class ShowCancelDialog(
    val message: String,
    val cancelable: Boolean = false,
    val hasNegative: Boolean = true,
    val negativeText: String,
    val positiveText: String,
    val action: () -> Unit,
) : PaymentInfoViewModelState()
