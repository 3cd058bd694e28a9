/*
 * Declares the suspending card operations that callers use: adding a card, deleting one, listing
 * the cards for an executor and transferring money. Each operation comes in several variants,
 * which differ in request type, such as the WithSms requests, or in version suffix. Every kind of
 * operation shares one result entity type across its variants.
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

interface ICardController {

    /**
     * All four add variants return CardAddNetworkEntity, so callers can handle their results the
     * same way.
     */
    suspend fun addCard(request: NetworkCardItem): CardAddNetworkEntity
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
     * Only deleteCardV3 takes the card id alone, with no request object.
     */
    suspend fun deleteCardV3(cardId: Int): CardDeleteNetworkEntity
    suspend fun getCards(executorId: Int): CardsNetworkEntity
    /**
     * All three transfer variants return TransferMoneyNetworkEntity as their result.
     */
    suspend fun transferMoney(request: NetworkTransferMoney): TransferMoneyNetworkEntity
    suspend fun transferMoneyWithSms(request: NetworkTransferMoneyWithSms): TransferMoneyNetworkEntity
    suspend fun transferTransactions(request: NetworkTransferTransactions): TransferMoneyNetworkEntity
}
