/*
 * Wallet state carrying a transfer status item, which may be null.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel

import com.seldevex.dap.mobile.uikit.screens.wallet.data.TransferStatusItem

data class WalletSetupTransferStatus(val item: TransferStatusItem?): WalletViewModelState()
