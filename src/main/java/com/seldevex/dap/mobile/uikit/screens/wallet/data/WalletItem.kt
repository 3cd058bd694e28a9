/*
 * Holds a wallet entry's label, numeric sum, formatted sum and state, which defaults to Available.
 */
package com.seldevex.dap.mobile.uikit.screens.wallet.data

data class WalletItem(
    val text: String = "",
    val sum: Double = 0.0,
    val sumText: String = "",
    val state: WalletItemState = WalletItemState.Available
)
