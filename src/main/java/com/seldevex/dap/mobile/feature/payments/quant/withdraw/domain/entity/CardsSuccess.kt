/*
 * Success case of CardsEntity, carrying the list of CardData.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.payment.CardData

data class CardsSuccess(val items: List<CardData>) : CardsEntity()
