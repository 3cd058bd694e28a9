/*
 * Translates domain card and payment requests into calls on two network controllers, and turns
 * their network results back into domain result types. Each public method switches to the injected
 * coroutine context and maps its input with mapToNetworkEntity. It then calls one controller
 * endpoint, usually through a shared private helper, and converts each error or success variant
 * with a `when` expression. The nested withContext calls all use the same context. The class holds
 * no mutable state beyond its injected collaborators.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.data

import com.seldevex.dap.mobile.core.domain.entity.models.payment.AddCardData
import com.seldevex.dap.mobile.core.domain.entity.models.payment.CardItem
import com.seldevex.dap.mobile.core.domain.entity.models.payment.WithdrawData
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.CardsEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.CardsError
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.CardsSuccess
import com.seldevex.dap.mobile.feature.payments.quant.cardView.ICardViewRepository
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState.CardAddEntity
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState.CardAddError
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState.CardAddSuccess
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState.CardDeleteEntity
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState.CardDeleteError
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState.CardDeleteSuccess
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState.CardItemAddEntity
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState.CardItemAddError
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState.CardItemAddSuccess
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawEntity
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawError
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawSuccess
import com.seldevex.dap.mobile.network.controller.payments.card.ICardController
import com.seldevex.dap.mobile.network.controller.payments.card.entity.CardAddNetworkEntity
import com.seldevex.dap.mobile.network.controller.payments.card.entity.CardAddNetworkError
import com.seldevex.dap.mobile.network.controller.payments.card.entity.CardAddNetworkSuccess
import com.seldevex.dap.mobile.network.controller.payments.card.entity.CardDeleteNetworkEntity
import com.seldevex.dap.mobile.network.controller.payments.card.entity.CardDeleteNetworkError
import com.seldevex.dap.mobile.network.controller.payments.card.entity.CardDeleteNetworkSuccess
import com.seldevex.dap.mobile.network.controller.payments.card.entity.CardsNetworkError
import com.seldevex.dap.mobile.network.controller.payments.card.entity.CardsNetworkSuccess
import com.seldevex.dap.mobile.network.controller.payments.payment.IPaymentController
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.PaymentsCardNetworkEntity
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.PaymentsCardNetworkError
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.PaymentsCardNetworkSuccess
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.TransferNetworkEntity
import com.seldevex.dap.mobile.network.entity.payment.NetworkAddCardData
import com.seldevex.dap.mobile.network.entity.payment.NetworkCardData
import com.seldevex.dap.mobile.network.entity.payment.NetworkCardItem
import com.seldevex.dap.mobile.network.entity.payment.NetworkSdrCardItem

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * paymentController serves the uuid-based card add and the transfer, and cardController serves
 * card item add, delete and listing. mapToNetworkEntity converts outgoing requests and
 * mapNetworkEntity converts incoming data.
 */
class CardViewRepository @Inject constructor(
    internal val paymentController: IPaymentController,
    internal val cardController: ICardController,
    private val coroutineContext: CoroutineContext,
    private val mapToNetworkEntity: MapToNetworkEntity,
    private val mapNetworkEntity: MapNetworkEntity
) : ICardViewRepository {
    /**
     * The lambda captures uuid, and `it` is the NetworkAddCardData that the helper has already
     * mapped, so callers never build the network form themselves.
     */
    override suspend fun addCard(
        uuid: String,
        request: AddCardData
    ): CardAddEntity = withContext(coroutineContext) {
        addCardRequest(request) {
            paymentController.addCard(uuid, it)
        }
    }

    /**
     * Mapping and result handling match addCard; only the paymentController endpoint differs.
     */
    override suspend fun addCardV2(
        uuid: String,
        request: AddCardData
    ): CardAddEntity = withContext(coroutineContext) {
        addCardRequest(request) {
            paymentController.addCardV2(uuid, it)
        }
    }

    /**
     * This overload is chosen over the CardItem one by the request's static type. On success, the
     * returned NetworkCardData goes through mapNetworkEntity, so the domain success carries the
     * converted card data.
     */
    private suspend fun addCardRequest(
        request: AddCardData,
        networkCall: suspend (NetworkAddCardData) -> PaymentsCardNetworkEntity?,
    ): CardAddEntity = withContext(coroutineContext) {
        // The request is mapped before networkCall runs; no answer (null) counts as an error with an
        // empty message. Exceptions from the mapper or the call are not caught and reach the
        // caller.
        return@withContext when (val result = networkCall(mapToNetworkEntity.mapToNetworkAddCardData(request))) {
            is PaymentsCardNetworkError -> CardAddError(result.message)
            is PaymentsCardNetworkSuccess -> CardAddSuccess(mapCardData(result.item))
            null -> CardAddError("")
        }
    }

    /**
     * This overload takes no uuid and goes to cardController through the CardItem helper, so it
     * produces CardItemAddEntity rather than CardAddEntity.
     */
    override suspend fun addCard(
        request: CardItem
    ): CardItemAddEntity = withContext(coroutineContext) {
        addCardRequest(request) {
            cardController.addCard(it)
        }
    }

    override suspend fun addCardV3(
        request: CardItem
    ): CardItemAddEntity = withContext(coroutineContext) {
        addCardRequest(request) {
            cardController.addCardV3(it)
        }
    }

    /**
     * This is the same flow as addCardV3, pointed at the V4 endpoint.
     */
    override suspend fun addCardV4(
        request: CardItem
    ): CardItemAddEntity = withContext(coroutineContext) {
        addCardRequest(request) {
            cardController.addCardV4(it)
        }
    }

    /**
     * The network result here is non-null, so the `when` expression handles only the two variants
     * with no null branch. Success carries no data, and the returned card is not read back.
     */
    private suspend fun addCardRequest(
        request: CardItem,
        networkCall: suspend (NetworkCardItem) -> CardAddNetworkEntity,
    ): CardItemAddEntity = withContext(coroutineContext) {
        return@withContext when (val result = networkCall(mapCardItem(request))) {
            is CardAddNetworkError -> CardItemAddError(result.message)
            is CardAddNetworkSuccess -> CardItemAddSuccess
        }
    }

    /**
     * This variant sends both the id and the mapped card item to the V2 endpoint, while
     * deleteCardV3 sends only the id. Both hand the raw result to the private deleteCard overload.
     */
    override suspend fun deleteCard(
        cardId: Int,
        request: CardItem
    ): CardDeleteEntity = withContext(coroutineContext) {
        return@withContext deleteCard(cardController.deleteCardV2(cardId, mapCardItem(request)))
    }

    override suspend fun deleteCardV3(
        cardId: Int,
    ): CardDeleteEntity = withContext(coroutineContext) {
        return@withContext deleteCard(cardController.deleteCardV3(cardId))
    }

    /**
     * The network call has already finished in the caller before this runs, so this overload only
     * converts the result: an error keeps its message, and success becomes the data-less
     * CardDeleteSuccess.
     */
    private suspend fun deleteCard(result: CardDeleteNetworkEntity): CardDeleteEntity = withContext(coroutineContext) {
        return@withContext when (result) {
            is CardDeleteNetworkError -> CardDeleteError(result.message)
            is CardDeleteNetworkSuccess -> CardDeleteSuccess
        }
    }

    /**
     * Each NetworkSdrCardItem is converted through the mapCardItem overload for that type. The
     * list order is kept, and an empty list yields CardsSuccess with an empty list rather than an
     * error.
     */
    override suspend fun getCards(executorId: Int): CardsEntity = withContext(coroutineContext) {
        return@withContext when (val result = cardController.getCards(executorId)) {
            is CardsNetworkError -> CardsError(result.message)
            is CardsNetworkSuccess -> CardsSuccess(result.items.map { mapCardItem(it) })
        }
    }

    /**
     * The withdraw data is mapped before sendTransfer runs, and the method suspends until that
     * call returns. A null result becomes WithdrawError with an empty message, the same as in the
     * AddCardData helper. Mapper or network exceptions are not caught.
     */
    override suspend fun transferAsync(uuid: String, request: WithdrawData): WithdrawEntity = withContext(coroutineContext) {
        return@withContext when (val result = paymentController.sendTransfer(uuid, mapToNetworkEntity.mapToNetworkWithdrawData(request))) {
            is TransferNetworkEntity.TransferError -> WithdrawError(result.message)
            is TransferNetworkEntity.TransferSuccess -> WithdrawSuccess
            null -> WithdrawError("")
        }
    }

    private fun mapCardData(data: NetworkCardData) = mapNetworkEntity.mapNetworkCardData(data)

    /**
     * The two mapCardItem overloads go in opposite directions: this one turns a domain CardItem
     * into NetworkCardItem, and the next one turns NetworkSdrCardItem into a domain card. Kotlin
     * picks between them by argument type.
     */
    private fun mapCardItem(item: CardItem) = mapToNetworkEntity.mapToNetworkCardItem(item)

    private fun mapCardItem(data: NetworkSdrCardItem) = mapNetworkEntity.mapNetworkSdrCardItem(data)
}
