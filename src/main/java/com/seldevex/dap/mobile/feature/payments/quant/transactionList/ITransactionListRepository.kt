/*
 * Data source contract that fetches transactions by a string uuid and cards by an integer
 * executorId, both through suspending calls that return result entities.
 */
package com.seldevex.dap.mobile.feature.payments.quant.transactionList

import com.seldevex.dap.mobile.feature.payments.quant.transactionList.domain.entity.TransactionListEntity
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsEntity

interface ITransactionListRepository {
    suspend fun getTransactions(uuid: String): TransactionListEntity
    suspend fun getCards(executorId : Int) : CardsEntity
}
