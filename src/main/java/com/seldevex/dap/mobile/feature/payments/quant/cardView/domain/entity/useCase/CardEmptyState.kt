/*
 * checkCardState outcome holding a Boolean flag per CardViewErrorData key, the same shape as
 * CardErrorState.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase

import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.data.CardViewErrorData

data class CardEmptyState(val errors: Map<CardViewErrorData, Boolean>) : CardDataState()
