/*
 * Declares the wallet interactor: synchronous getters for executor and open parameter maps, the
 * optional withdrawal delay sheet, the available amount and a new-user flag, plus suspending
 * reloads that return a fresh wallet profile and card state.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.wallet

import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.domain.entity.CardState
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.domain.entity.WalletEntity
import com.seldevex.dap.mobile.shared.domain.entity.ShowWithdrawalDelaySheet

interface IWalletInteractor
{
    fun getExecutorParams(): Map<String, String>
    fun getOpenParams(): Map<String, String>
    fun getDelaySheet(): ShowWithdrawalDelaySheet?
    fun getAvailableAmount(): Double
    fun isNewUser(): Boolean

    suspend fun reloadProfile(): WalletEntity
    suspend fun reloadCard(): CardState
}
