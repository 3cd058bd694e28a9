/*
 * Holds the withdraw screen's texts; private cardLabel still counts in equals, hashCode and
 * toString.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data

data class WithdrawScreenData(
    val title: String,
    val text: String,
    val button: String,
    val emptyText: String,
    val emptyError: String,
    private val cardLabel: String
)
