/*
 * Wallet state asking the view to show a withdrawal delay sheet built from SheetItem.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class WalletShowWithdrawalDelaySheet(val item: SheetItem): WalletViewModelState()
