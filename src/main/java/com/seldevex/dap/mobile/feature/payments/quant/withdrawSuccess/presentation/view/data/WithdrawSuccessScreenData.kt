/*
 * Carries the title, body text and button label that are shown together on one screen.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdrawSuccess.presentation.view.data

data class WithdrawSuccessScreenData(
    val title: String,
    val text: String,
    val button: String,
)
