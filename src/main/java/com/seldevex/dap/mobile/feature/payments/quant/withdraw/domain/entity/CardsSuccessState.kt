/*
 * CardsState case that holds one CardData together with its CardViewItem, so both are passed as a
 * single value and compared by data-class equality.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.payment.CardData
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem

data class CardsSuccessState(
    val item: CardData,
    val itemView: CardViewItem
) : CardsState()
