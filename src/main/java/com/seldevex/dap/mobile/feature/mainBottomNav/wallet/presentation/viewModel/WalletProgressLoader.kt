/*
 * Wallet state that turns a progress loader on or off through show.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel

data class WalletProgressLoader(val show: Boolean): WalletViewModelState()
