/*
 * Singleton wallet state carrying no data; data object supplies equals and toString.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel

data object EmptyWalletState : WalletViewModelState()
