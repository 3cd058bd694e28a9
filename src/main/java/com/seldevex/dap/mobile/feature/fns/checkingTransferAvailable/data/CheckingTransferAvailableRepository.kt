/*
 * Performs the money transfer. It converts the withdraw request into network form, sends it
 * through the card controller and turns the network result into a WithdrawEntity. A success
 * becomes WithdrawSuccess. A limit error becomes WithdrawLimitError carrying the available amount.
 * Any other error becomes WithdrawError with its message.
 */
package com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.data

import javax.inject.Inject

import com.seldevex.dap.mobile.core.domain.entity.models.payment.WithdrawData
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.ICheckingTransferAvailableRepository
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawEntity
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawError
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawLimitError
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawSuccess
import com.seldevex.dap.mobile.network.controller.payments.card.ICardController
import com.seldevex.dap.mobile.network.controller.payments.card.entity.TransferMoneyNetworkError
import com.seldevex.dap.mobile.network.controller.payments.card.entity.TransferMoneyNetworkSuccess
import com.seldevex.dap.mobile.network.entity.enums.HttpError

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext

class CheckingTransferAvailableRepository @Inject constructor(
    private val coroutineContext: CoroutineContext,
    private val controller: ICardController,
    private val mapToNetworkEntity: MapToNetworkEntity,
) : ICheckingTransferAvailableRepository {

    override suspend fun transferMoney(request: WithdrawData): WithdrawEntity {
        // The mapping and the network call both run in the injected coroutine context rather than
        // on the caller's dispatcher.
        return withContext(coroutineContext) {
            val transactions = mapToNetworkEntity.mapToNetworkWithdrawData(request)

            // This when is an expression with no else branch, so it compiles only because these
            // two branches cover every possible result type.
            when (val result = controller.transferTransactions(transactions)) {
                is TransferMoneyNetworkError -> {
                    checkError(result)
                }

                is TransferMoneyNetworkSuccess -> {
                    WithdrawSuccess
                }
            }
        }
    }

    private fun checkError(result: TransferMoneyNetworkError): WithdrawEntity {
        // Only the LimitAnswer error type keeps the available amount; every other HTTP error type
        // keeps just the message.
        return if (result.type == HttpError.LimitAnswer) {
            WithdrawLimitError(result.available)
        } else {
            WithdrawError(result.message)
        }
    }
}
