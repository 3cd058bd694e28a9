/*
 * checkCardState error outcome that maps each CardViewErrorData key to a Boolean flag.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase

import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.data.CardViewErrorData

data class CardErrorState(val errors: Map<CardViewErrorData, Boolean>) : CardDataState()
