/*
 * Successful add-card response that carries a CardData item for the card.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState

import com.seldevex.dap.mobile.core.domain.entity.models.payment.CardData

data class CardAddSuccess(val item: CardData) : CardAddEntity()
