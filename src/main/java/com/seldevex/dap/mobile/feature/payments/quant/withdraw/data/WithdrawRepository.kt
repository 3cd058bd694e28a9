/*
 * Implements the withdrawal repository by calling the card and payment network controllers and
 * turning their results into domain entities. Each method runs inside withContext on the injected
 * coroutine context, so it runs there whichever dispatcher the caller suspends from. Both transfer
 * paths first map the same WithdrawData through mapToNetworkEntity. withdraw then sends through
 * the card controller and sorts errors with checkError, while transferAsync sends through the
 * payment controller under a uuid. getCards maps each network card item through mapNetworkEntity.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw.data

import com.seldevex.dap.mobile.core.domain.entity.models.payment.WithdrawData
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.IWithdrawRepository
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsEntity
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsError
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsSuccess
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawEntity
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawError
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawLimitError
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawSuccess
import com.seldevex.dap.mobile.network.controller.payments.card.ICardController
import com.seldevex.dap.mobile.network.controller.payments.card.entity.CardsNetworkError
import com.seldevex.dap.mobile.network.controller.payments.card.entity.CardsNetworkSuccess
import com.seldevex.dap.mobile.network.controller.payments.card.entity.TransferMoneyNetworkError
import com.seldevex.dap.mobile.network.controller.payments.card.entity.TransferMoneyNetworkSuccess
import com.seldevex.dap.mobile.network.controller.payments.payment.IPaymentController
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.TransferNetworkEntity
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

class WithdrawRepository @Inject constructor(
    private val cardsController: ICardController,
    private val paymentsController: IPaymentController,
    private val coroutinesContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity,
    private val mapToNetworkEntity: MapToNetworkEntity,
) : IWithdrawRepository {

    override suspend fun withdraw(request: WithdrawData): WithdrawEntity =
        withContext(coroutinesContext) {
            val transactions = mapToNetworkEntity.mapToNetworkWithdrawData(request)
            when (val result = cardsController.transferTransactions(transactions)) {
                is TransferMoneyNetworkSuccess -> {
                    WithdrawSuccess
                }
                is TransferMoneyNetworkError -> {
                    // Errors go through checkError, so a limit response keeps its available amount
                    // instead of only a message.
                    checkError(result)
                }
            }
        }

    override suspend fun transferAsync(uuid: String, request: WithdrawData): WithdrawEntity =
        withContext(coroutinesContext) {
            val transactions = mapToNetworkEntity.mapToNetworkWithdrawData(request)
            // The uuid travels with the mapped transactions, and the controller may answer with
            // null.
            when (val result = paymentsController.sendTransfer(uuid, transactions)) {
                is TransferNetworkEntity.TransferSuccess -> {
                    WithdrawSuccess
                }
                is TransferNetworkEntity.TransferError -> {
                    WithdrawError(result.message)
                }
                // A null result is treated as failure, giving a WithdrawError with an empty
                // message and so no detail to show.
                null -> WithdrawError("")
            }
        }

    /**
     * Each network item is mapped one by one, so an empty list gives CardsSuccess with no items
     * and not an error.
     */
    override suspend fun getCards(executorId: Int): CardsEntity = withContext(coroutinesContext) {
        when (val result = cardsController.getCards(executorId)) {
            is CardsNetworkSuccess -> CardsSuccess(
                items = result.items.map {
                    mapNetworkEntity.mapNetworkSdrCardItem(it)
                }
            )
            is CardsNetworkError -> CardsError(message = result.message)
        }
    }

    private fun checkError(
        result: TransferMoneyNetworkError,
    ): WithdrawEntity {
        // Only the LimitAnswer error type yields WithdrawLimitError, carrying result.available as
        // the limit; every other type keeps the server message in WithdrawError.
        return if (result.type == HttpError.LimitAnswer) {
            WithdrawLimitError(limit = result.available)
        } else {
            WithdrawError(message = result.message)
        }
    }

}
