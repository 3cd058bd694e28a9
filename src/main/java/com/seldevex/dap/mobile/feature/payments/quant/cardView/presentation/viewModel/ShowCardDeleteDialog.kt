package com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel

import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem

/** ViewModel state used for showing delete confirmation dialog [item] for linked card
 * [CardViewViewModel] */
internal data class ShowCardDeleteDialog(
    val item: DialogItem,
) : CardViewViewModelState()
