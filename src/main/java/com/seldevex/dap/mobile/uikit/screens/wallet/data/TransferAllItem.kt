/*
 * Holds display text, a button label, and a sum as both text and number.
 */
package com.seldevex.dap.mobile.uikit.screens.wallet.data

data class TransferAllItem(
    val text: String = "",
    val button: String = "",
    val sum: String = "",
    val sumValue: Double = 0.0
)
