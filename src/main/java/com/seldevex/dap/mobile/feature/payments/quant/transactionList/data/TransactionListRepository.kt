/*
 * Fetches quantized payments and cards through network controllers and turns their success or
 * error results into domain entities. Each public method switches to the injected coroutine
 * context for both the network call and the mapping. Payment items go through mapItems and card
 * items through mapNetworkSdrCardItem, and both use the shared MapNetworkEntity.
 */
package com.seldevex.dap.mobile.feature.payments.quant.transactionList.data

import com.seldevex.dap.mobile.core.domain.entity.models.payment.TransactionData
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.ITransactionListRepository
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.domain.entity.TransactionListEntity
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.domain.entity.TransactionListError
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.domain.entity.TransactionListSuccess
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsEntity
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsError
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsSuccess
import com.seldevex.dap.mobile.network.controller.payments.card.ICardController
import com.seldevex.dap.mobile.network.controller.payments.card.entity.CardsNetworkError
import com.seldevex.dap.mobile.network.controller.payments.card.entity.CardsNetworkSuccess
import com.seldevex.dap.mobile.network.controller.payments.payment.IPaymentController
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.PaymentsQuantizedNetworkError
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.PaymentsQuantizedNetworkSuccess
import com.seldevex.dap.mobile.network.entity.payment.NetworkQuantizedPaymentItem
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

/**
 * Dependencies arrive by constructor injection, and the same MapNetworkEntity instance serves both
 * payment and card mapping.
 */
class TransactionListRepository @Inject constructor(
    private val paymentController: IPaymentController,
    private val coroutinesContext: CoroutineContext,
    private val cardsController: ICardController,
    private val mapNetworkEntity: MapNetworkEntity
) : ITransactionListRepository {
    /**
     * Both the call and the mapping run in the injected coroutine context, and the caller suspends
     * until they finish. No answer (null) counts as an error with an empty message.
     */
    override suspend fun getTransactions(uuid: String): TransactionListEntity = withContext(coroutinesContext) {
        // The when is an expression, so its value is the method's result: a success maps its items
        // in order, and an error keeps the controller's message.
        when (val entity = paymentController.getQuantizedPayments(uuid)) {
            is PaymentsQuantizedNetworkSuccess -> TransactionListSuccess(
                mapItems(entity.items)
            )
            is PaymentsQuantizedNetworkError -> TransactionListError(entity.message)
            null -> TransactionListError("")
        }
    }

    /**
     * Runs in the injected context like getTransactions; a success maps each network card one to
     * one in order, and an error passes its message through unchanged.
     */
    override suspend fun getCards(executorId: Int): CardsEntity = withContext(coroutinesContext) {
        when (val entity = cardsController.getCards(executorId)) {
            is CardsNetworkSuccess -> CardsSuccess(
                entity.items.map { mapNetworkEntity.mapNetworkSdrCardItem(it) }
            )

            is CardsNetworkError -> CardsError(entity.message)
        }
    }

    /**
     * Builds a new list with one TransactionData per network item in input order, so an empty
     * input gives an empty list; any exception from the mapper propagates out of getTransactions.
     */
    private fun mapItems(items: List<NetworkQuantizedPaymentItem>): List<TransactionData> {
        val databaseEntities = mutableListOf<TransactionData>()
        for (item in items) {
            val entity = mapNetworkEntity.mapTransactionData(item)
            databaseEntities.add(entity)
        }
        return databaseEntities
    }
}
