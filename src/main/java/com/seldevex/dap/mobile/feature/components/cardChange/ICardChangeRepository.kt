/*
 * Declares the repository contract for adding a card in two shapes: one from a CardItem alone, and
 * one from AddCardData paired with a uuid, each suspending and returning its own result entity.
 */
package com.seldevex.dap.mobile.feature.components.cardChange

import com.seldevex.dap.mobile.core.domain.entity.models.payment.AddCardData
import com.seldevex.dap.mobile.core.domain.entity.models.payment.CardItem
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState.CardAddEntity
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState.CardItemAddEntity

interface ICardChangeRepository {

    suspend fun addCard(request: CardItem): CardItemAddEntity
    suspend fun addCard(uuid: String, request: AddCardData): CardAddEntity
}
