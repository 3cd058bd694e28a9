/*
 * Lists the four states a wallet item can take.
 */
package com.seldevex.dap.mobile.uikit.screens.wallet.data

enum class WalletItemState {
    Available,
    Waiting,
    Approval,
    History
}
