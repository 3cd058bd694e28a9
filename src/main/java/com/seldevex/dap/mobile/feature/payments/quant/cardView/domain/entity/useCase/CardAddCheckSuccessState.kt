/*
 * Successful addCardCheck outcome carrying a CardViewItem, the same type that deleteCard accepts.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase

import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem

data class CardAddCheckSuccessState(val card: CardViewItem) : CardAddCheckState()
