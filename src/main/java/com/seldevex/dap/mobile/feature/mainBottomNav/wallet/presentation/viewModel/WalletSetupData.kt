/*
 * Wallet state that delivers the WalletItem list and whether the button should be displayed.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel

import com.seldevex.dap.mobile.uikit.screens.wallet.data.WalletItem

data class WalletSetupData(
        val items: List<WalletItem>,
        val showButton: Boolean
) : WalletViewModelState()
