/*
 * Pairs display text and a button label with a transfer state, which defaults to Pending.
 */
package com.seldevex.dap.mobile.uikit.screens.wallet.data

data class TransferStatusItem(
    val text: String = "",
    val button: String = "",
    val state: TransferStatusState = TransferStatusState.Pending
)
