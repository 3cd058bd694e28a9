package com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel

import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem

/** ViewModel state used for showing [card] linked card info
 * [CardViewViewModel] */
internal data class ShowCardView(
    val card: CardViewItem,
) : CardViewViewModelState()
