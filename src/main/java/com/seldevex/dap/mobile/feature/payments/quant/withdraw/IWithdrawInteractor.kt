/*
 * Declares the withdrawal use cases: send chosen transaction ids to a card, load cards, and read
 * one feature flag.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw

import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsState
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawState

interface IWithdrawInteractor {
    suspend fun withdraw(transactions: List<Int>, cardId: String): WithdrawState
    suspend fun getCards(): CardsState
    fun isAsyncFNSFeature(): Boolean
}
