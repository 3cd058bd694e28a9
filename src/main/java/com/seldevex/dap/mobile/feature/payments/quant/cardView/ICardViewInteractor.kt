/*
 * Declares the card-screen business operations: withdrawing a list of transactions to a card,
 * checking entered card fields, adding, pre-checking and deleting cards, dialog parameters and two
 * feature flags. The add, check, delete and withdraw calls suspend and return sealed state types.
 * Field checking, dialog parameters and flag queries are synchronous.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView

import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardAddCheckState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardAddState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardDataState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardDeleteState
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawState
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem
import java.time.YearMonth

interface ICardViewInteractor {
    suspend fun withdraw(transactions: List<Int>, cardId: String): WithdrawState

    /**
     * Takes the expiration as a raw String, but CardSuccessState holds a YearMonth, which is the
     * type that addCard and addCardCheck accept.
     */
    fun checkCardState(cardNumber: String, expiration: String, owner: String): CardDataState

    suspend fun addCard(number: String, expiresOn: YearMonth, owner: String): CardAddState

    suspend fun addCardCheck(number: String, expiresOn: YearMonth, owner: String): CardAddCheckState

    suspend fun deleteCard(card: CardViewItem): CardDeleteState

    fun getDialogParams(accept: Boolean): Map<String, String>

    fun isCardNameNumberFeature(): Boolean
    fun isAutofillFeature(): Boolean
}
