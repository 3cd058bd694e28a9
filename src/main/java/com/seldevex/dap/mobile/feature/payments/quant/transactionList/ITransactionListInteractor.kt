/*
 * Contract for the transaction list's business layer; getTransactions and reloadCard suspend, so
 * they must be called from a coroutine, while isAsyncFeature does not.
 */
package com.seldevex.dap.mobile.feature.payments.quant.transactionList

import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.domain.entity.CardState
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.domain.entity.TransactionListState

interface ITransactionListInteractor {
    fun isAsyncFeature(): Boolean
    suspend fun getTransactions(): TransactionListState
    suspend fun reloadCard(): CardState
}
