/*
 * Declares the card operations, each keyed by a uuid, a card id or an executor id: transfer,
 * several add-card variants, two delete variants and fetching the card list. Every call suspends
 * and returns a sealed response entity such as CardAddEntity or CardDeleteEntity.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView

import com.seldevex.dap.mobile.core.domain.entity.models.payment.AddCardData
import com.seldevex.dap.mobile.core.domain.entity.models.payment.CardItem
import com.seldevex.dap.mobile.core.domain.entity.models.payment.WithdrawData
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.CardsEntity
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState.CardAddEntity
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState.CardDeleteEntity
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState.CardItemAddEntity
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawEntity

interface ICardViewRepository {
    suspend fun transferAsync(uuid: String, request: WithdrawData): WithdrawEntity

    /**
     * addCardV2 shares this uuid-plus-AddCardData form; it returns CardAddEntity, whose success
     * subtype carries CardData.
     */
    suspend fun addCard(uuid: String, request: AddCardData): CardAddEntity
    /**
     * addCardV3 and addCardV4 share this CardItem form; its success subtype carries no payload.
     */
    suspend fun addCard(request: CardItem): CardItemAddEntity
    suspend fun addCardV2(uuid: String, request: AddCardData): CardAddEntity
    suspend fun addCardV3(request: CardItem): CardItemAddEntity
    suspend fun addCardV4(request: CardItem): CardItemAddEntity

    /**
     * Unlike deleteCardV3, this form takes a CardItem along with the numeric id.
     */
    suspend fun deleteCard(cardId: Int, request: CardItem): CardDeleteEntity
    suspend fun deleteCardV3(cardId: Int): CardDeleteEntity

    suspend fun getCards(executorId: Int): CardsEntity
}
