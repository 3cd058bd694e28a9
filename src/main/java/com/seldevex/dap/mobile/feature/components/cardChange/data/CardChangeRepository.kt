/*
 * Implements the card-adding repository by mapping a domain request to a network entity, sending
 * it through a controller, and turning the controller's response into a domain result entity. Both
 * addCard overloads run their work inside the injected coroutine context via withContext. The
 * CardItem overload goes through the card controller and yields either a bare success or an error
 * message. The uuid overload goes through the payment controller and, on success, maps the
 * returned network card data back into a CardData.
 */
package com.seldevex.dap.mobile.feature.components.cardChange.data

import com.seldevex.dap.mobile.core.domain.entity.models.payment.CardData
import com.seldevex.dap.mobile.core.domain.entity.models.payment.AddCardData
import com.seldevex.dap.mobile.core.domain.entity.models.payment.CardItem
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.components.cardChange.ICardChangeRepository
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState.CardAddEntity
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState.CardAddError
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState.CardAddSuccess
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState.CardItemAddEntity
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState.CardItemAddError
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState.CardItemAddSuccess
import com.seldevex.dap.mobile.network.controller.payments.card.ICardController
import com.seldevex.dap.mobile.network.controller.payments.card.entity.CardAddNetworkError
import com.seldevex.dap.mobile.network.controller.payments.card.entity.CardAddNetworkSuccess
import com.seldevex.dap.mobile.network.controller.payments.payment.IPaymentController
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.PaymentsCardNetworkError
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.PaymentsCardNetworkSuccess
import com.seldevex.dap.mobile.network.entity.payment.NetworkCardData
import com.seldevex.dap.mobile.network.entity.payment.NetworkCardItem

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * The injected coroutineContext decides where controller calls run; the two mappers convert in
 * opposite directions, domain to network and network to domain.
 */
class CardChangeRepository @Inject constructor(
    private val paymentController: IPaymentController,
    private val cardController: ICardController,
    private val coroutineContext: CoroutineContext,
    private val mapToNetworkEntity: MapToNetworkEntity,
    private val mapNetworkEntity: MapNetworkEntity
): ICardChangeRepository {

    override suspend fun addCard(request: CardItem): CardItemAddEntity = withContext(coroutineContext) {
        val requestMapped = mapCardItem(request)
        val response = cardController.addCard(requestMapped)

        // This when is the block's result value, so it must be exhaustive; with no else branch,
        // the response type can only be one of the two listed cases.
        when (response) {
            is CardAddNetworkError -> CardItemAddError(response.message)

            is CardAddNetworkSuccess -> CardItemAddSuccess
        }
    }

    override suspend fun addCard(
        uuid: String,
        request: AddCardData
    ): CardAddEntity = withContext(coroutineContext) {
        val requestMapped = mapToNetworkEntity.mapToNetworkAddCardData(request)
        val response = paymentController.addCard(uuid, requestMapped)

        // The controller's result is nullable here, so null needs its own branch to keep the when
        // exhaustive.
        when (response) {
            is PaymentsCardNetworkError -> CardAddError(response.message)
            // A null response is also reported as CardAddError, but with an empty message instead
            // of one from the server.
            null -> CardAddError("")
            is PaymentsCardNetworkSuccess -> {
                // Only this success path maps data back: response.item is converted to a domain
                // CardData before it is wrapped in CardAddSuccess.
                val cardData = mapCardData(response.item)
                CardAddSuccess(cardData)
            }
        }
    }

    /**
     * Used by the CardItem overload; the uuid overload calls mapToNetworkAddCardData on the mapper
     * directly instead.
     */
    private fun mapCardItem(item: CardItem): NetworkCardItem {
        return mapToNetworkEntity.mapToNetworkCardItem(item)
    }

    private fun mapCardData(data: NetworkCardData): CardData {
        return mapNetworkEntity.mapNetworkCardData(data)
    }
}
