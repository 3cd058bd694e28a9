/*
 * Records, for each id and each of two display channels (wallet and info), which TransferState
 * values have already been shown. It keeps them as a string set of state names per key, such as
 * "SHOW_WALLET_PAYMENT_KEY_17". A need-show check returns true until the matching save call adds
 * that state's name.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context
import androidx.core.content.edit
import com.seldevex.dap.mobile.core.domain.entity.enums.TransferState
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import javax.inject.Inject

class PaymentsStorage @Inject constructor(
    context: Context
) : BasePreferencesStorage(context, key = "payments") {

    companion object {
        private const val SHOW_WALLET_PAYMENT_KEY = "SHOW_WALLET_PAYMENT_KEY"
        private const val SHOW_INFO_PAYMENT_KEY = "SHOW_INFO_PAYMENT_KEY"
    }

    fun needShowWalletTransferState(id: Long, state: TransferState): Boolean
        = checkPayments(SHOW_WALLET_PAYMENT_KEY, id, state)
    fun saveShowWalletTransferState(id: Long, state: TransferState)
        = saveShowPayments(SHOW_WALLET_PAYMENT_KEY, id, state)

    fun needShowInfoTransferState(id: Long, state: TransferState): Boolean
        = checkPayments(SHOW_INFO_PAYMENT_KEY, id, state)
    fun saveShowInfoTransferState(id: Long, state: TransferState)
        = saveShowPayments(SHOW_INFO_PAYMENT_KEY, id, state)

    private fun saveShowPayments(key: String, id: Long, state: TransferState) {
        // The stored set is copied before adding, because a set returned by getStringSet must not
        // be modified in place; saving a state that is already present leaves the set unchanged.
        val oldData = getPayments("${key}_$id").toMutableSet()
        oldData.add(state.name)

        getSharedPreferences().edit {
            putStringSet("${key}_$id", oldData)
        }
    }

    private fun checkPayments(key: String, id: Long, state: TransferState): Boolean
        = !getPayments("${key}_$id").contains(state.name)

    private fun getPayments(key: String): Set<String> =
        getSharedPreferences().getStringSet(key, setOf()) ?: setOf()
}
