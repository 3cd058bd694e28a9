/*
 * Singleton wallet state with no payload; data object supplies equals and toString.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel

data object WalletStateProfileTab: WalletViewModelState()
