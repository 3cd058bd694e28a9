/*
 * Wallet state that switches the top loader's visibility through its show flag.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel

data class WalletTopLoader(val show: Boolean): WalletViewModelState()
