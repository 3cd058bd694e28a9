package com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel

import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem

/** ViewModel state used for deleting linked [card]
 * [CardViewViewModel] */
internal data class ShowCardViewDelete(
    val card: CardViewItem,
) : CardViewViewModelState()
