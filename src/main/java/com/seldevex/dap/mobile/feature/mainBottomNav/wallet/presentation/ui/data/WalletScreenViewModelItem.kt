/*
 * Holds the wallet screen's texts and the block shown to unauthenticated users, all defaulting to
 * empty values.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.ui.data

import com.seldevex.dap.mobile.uikit.block.data.UnAuthBlockItem

data class WalletScreenViewModelItem(
    val title: String = "",
    val button: String = "",
    val buttonTutorial: String = "",
    val unAuthItem: UnAuthBlockItem = UnAuthBlockItem()
)
