/*
 * Declares the data layer for withdrawals: a direct transfer, a transfer keyed by a uuid, and
 * loading cards for one executor.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw

import com.seldevex.dap.mobile.core.domain.entity.models.payment.WithdrawData
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsEntity
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawEntity

interface IWithdrawRepository {
    suspend fun withdraw(request: WithdrawData): WithdrawEntity
    suspend fun transferAsync(uuid: String, request: WithdrawData): WithdrawEntity
    suspend fun getCards(executorId: Int): CardsEntity
}
