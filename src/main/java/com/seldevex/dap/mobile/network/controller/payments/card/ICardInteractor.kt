/*
 * Declares the same card operations as ICardController, with the same signatures, and is the layer
 * that CardController delegates to. Its suspend methods return result entities rather than raw
 * HTTP responses, which sets it apart from the Response-based calls of ICardNetworkRepository.
 */
package com.seldevex.dap.mobile.network.controller.payments.card

import com.seldevex.dap.mobile.network.controller.payments.card.entity.CardAddNetworkEntity
import com.seldevex.dap.mobile.network.controller.payments.card.entity.CardDeleteNetworkEntity
import com.seldevex.dap.mobile.network.controller.payments.card.entity.CardsNetworkEntity
import com.seldevex.dap.mobile.network.controller.payments.card.entity.TransferMoneyNetworkEntity
import com.seldevex.dap.mobile.network.entity.payment.NetworkCardItem
import com.seldevex.dap.mobile.network.entity.payment.NetworkCardItemWithSms
import com.seldevex.dap.mobile.network.entity.payment.NetworkTransferMoney
import com.seldevex.dap.mobile.network.entity.payment.NetworkTransferMoneyWithSms
import com.seldevex.dap.mobile.network.entity.payment.NetworkTransferTransactions

/**
 * Implementations must keep these signatures in line with ICardController, since CardController
 * forwards each call here without any conversion.
 */
interface ICardInteractor {

    /** добавить карту */
    suspend fun addCard(request: NetworkCardItem): CardAddNetworkEntity
    /**
     * This takes the WithSms request type but returns the same CardAddNetworkEntity as the other
     * add variants.
     */
    suspend fun addCardWithSms(request: NetworkCardItemWithSms): CardAddNetworkEntity
    suspend fun addCardV3(request: NetworkCardItem): CardAddNetworkEntity
    suspend fun addCardV4(request: NetworkCardItem): CardAddNetworkEntity
    suspend fun deleteCard(cardId: Int, request: NetworkCardItem): CardDeleteNetworkEntity
    suspend fun deleteCardWithSms(
        cardId: Int,
        request: NetworkCardItemWithSms
    ): CardDeleteNetworkEntity

    suspend fun deleteCardV2(cardId: Int, request: NetworkCardItem): CardDeleteNetworkEntity
    /**
     * This needs only the card id, while the other delete variants also take a request object.
     */
    suspend fun deleteCardV3(cardId: Int): CardDeleteNetworkEntity
    /**
     * Cards are looked up by executor id, not by card id.
     */
    suspend fun getCards(executorId: Int): CardsNetworkEntity
    /**
     * Each transfer variant takes its own request type but returns TransferMoneyNetworkEntity.
     */
    suspend fun transferMoney(request: NetworkTransferMoney): TransferMoneyNetworkEntity
    suspend fun transferMoneyWithSms(request: NetworkTransferMoneyWithSms): TransferMoneyNetworkEntity
    suspend fun transferTransactions(request: NetworkTransferTransactions): TransferMoneyNetworkEntity
}
