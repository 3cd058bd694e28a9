/*
 * Declares the card-adding contract: a suspending call that submits a card and reports a
 * CardAddState, and a non-suspending check of raw field values that returns a CardDataState.
 */
package com.seldevex.dap.mobile.feature.components.cardChange

import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardAddState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardDataState

import java.time.YearMonth

interface ICardChangeInteractor {
    suspend fun addCard(
        number: String,
        expiresOn: YearMonth,
        owner: String,
    ): CardAddState
    /**
     * Takes expiration as plain text, unlike the YearMonth that addCard expects.
     */
    fun checkCardState(
        cardNumber: String,
        expiration: String,
        owner: String
    ): CardDataState
}
