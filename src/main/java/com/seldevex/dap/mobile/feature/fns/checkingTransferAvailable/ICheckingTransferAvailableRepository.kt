/*
 * Declares one suspending transfer call that takes withdraw request data and returns a withdraw
 * outcome entity.
 */
package com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable

import com.seldevex.dap.mobile.core.domain.entity.models.payment.WithdrawData
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawEntity

interface ICheckingTransferAvailableRepository {
    suspend fun transferMoney(request: WithdrawData): WithdrawEntity
}
