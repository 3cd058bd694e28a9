/*
 * Variants of the wallet list content; each carries the wallet items and a showButton flag, and
 * they differ in whether a transfer status, a transfer-all item or both are added.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.wallet.domain.entity

import com.seldevex.dap.mobile.uikit.screens.wallet.data.TransferAllItem
import com.seldevex.dap.mobile.uikit.screens.wallet.data.TransferStatusItem
import com.seldevex.dap.mobile.uikit.screens.wallet.data.WalletItem

sealed class WalletEntity {
    data class WalletList(
        val items: List<WalletItem>,
        val showButton: Boolean
    ) : WalletEntity()

    data class WalletListTransferStatus(
        val items: List<WalletItem>,
        val showButton: Boolean,
        val status: TransferStatusItem
    ) : WalletEntity()

    /**
     * Holds both optional parts, while WalletListTransferStatus and WalletListTransferAll each
     * hold only one.
     */
    data class WalletListAllInfo(
        val items: List<WalletItem>,
        val showButton: Boolean,
        val status: TransferStatusItem,
        val transfer: TransferAllItem
    ) : WalletEntity()

    data class WalletListTransferAll(
        val items: List<WalletItem>,
        val showButton: Boolean,
        val transfer: TransferAllItem
    ) : WalletEntity()
}
