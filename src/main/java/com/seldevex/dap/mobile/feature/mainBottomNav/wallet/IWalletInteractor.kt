package com.seldevex.dap.mobile.feature.mainBottomNav.wallet

import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.domain.entity.CardState
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.domain.entity.WalletEntity
import com.seldevex.dap.mobile.shared.domain.entity.ShowWithdrawalDelaySheet

/**
 * Read-only wallet values, plus suspend calls that return newly loaded profile and card state.
 */
interface IWalletInteractor
{
    val executorParams: Map<String, String>
    val openParams: Map<String, String>
    val delaySheet: ShowWithdrawalDelaySheet
    val availableAmount: Double
    val isNewUser: Boolean

    suspend fun reloadProfile(): WalletEntity
    suspend fun reloadCard(): CardState
}
