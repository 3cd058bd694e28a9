/*
 * Implements the card controller contract by forwarding each add, delete, listing and transfer
 * call to an injected interactor. Arguments pass through unchanged, and whatever the interactor
 * returns is returned as is. No state is kept between calls, so they can be made in any order, and
 * mapping or error handling is left to the interactor.
 */
package com.seldevex.dap.mobile.network.controller.payments.card

import com.seldevex.dap.mobile.network.entity.payment.NetworkCardItem
import com.seldevex.dap.mobile.network.entity.payment.NetworkCardItemWithSms
import com.seldevex.dap.mobile.network.entity.payment.NetworkTransferMoney
import com.seldevex.dap.mobile.network.entity.payment.NetworkTransferMoneyWithSms
import com.seldevex.dap.mobile.network.entity.payment.NetworkTransferTransactions
import javax.inject.Inject

class CardController @Inject constructor(private val interactor: ICardInteractor) : ICardController {

    /**
     * Expression bodies take their return types from the interactor, so each one must stay
     * compatible with the ICardController signature it overrides.
     */
    override suspend fun addCard(request: NetworkCardItem) =
        interactor.addCard(request)

    override suspend fun addCardWithSms(request: NetworkCardItemWithSms) =
        interactor.addCardWithSms(request)

    override suspend fun addCardV3(request: NetworkCardItem) =
        interactor.addCardV3(request)

    override suspend fun addCardV4(request: NetworkCardItem) =
        interactor.addCardV4(request)

    override suspend fun deleteCard(cardId: Int, request: NetworkCardItem) =
        interactor.deleteCard(cardId, request)

    override suspend fun deleteCardWithSms(cardId: Int, request: NetworkCardItemWithSms) =
        interactor.deleteCardWithSms(cardId, request)

    override suspend fun deleteCardV2(cardId: Int, request: NetworkCardItem) =
        interactor.deleteCardV2(cardId, request)

    /**
     * Unlike the other delete variants, only the card id is forwarded, because this call has no
     * request object.
     */
    override suspend fun deleteCardV3(cardId: Int) =
        interactor.deleteCardV3(cardId)

    override suspend fun getCards(executorId: Int) =
        interactor.getCards(executorId)

    override suspend fun transferMoney(request: NetworkTransferMoney) =
        interactor.transferMoney(request)

    override suspend fun transferMoneyWithSms(request: NetworkTransferMoneyWithSms) =
        interactor.transferMoneyWithSms(request)

    override suspend fun transferTransactions(request: NetworkTransferTransactions) =
        interactor.transferTransactions(request)
}
