/*
 * Wallet state for the transfer-all item; the item may be null.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel

import com.seldevex.dap.mobile.uikit.screens.wallet.data.TransferAllItem

data class WalletSetupTransferAll(val item: TransferAllItem?): WalletViewModelState()
