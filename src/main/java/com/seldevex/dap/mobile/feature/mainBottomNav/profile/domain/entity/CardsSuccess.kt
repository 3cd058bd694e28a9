package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.payment.CardData

/**
 * The executor's bank cards, in the order the server sent them.
 */
data class CardsSuccess(val items: List<CardData>) : CardsEntity()
