/*
 * Wallet state asking the view to display the sheet described by SheetItem.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class WalletShowItem(val item: SheetItem): WalletViewModelState()
