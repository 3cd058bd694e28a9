/*
 * Sealed set of states a card view view model can emit, covering loading, showing or deleting a
 * card, sheets, dialogs and errors. Because the class is sealed, any when over it must handle
 * every subclass or add an else branch.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel

import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.data.CardViewErrorData
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

sealed class WalletCardViewViewModelState {
    data object ShowCardViewLoader : WalletCardViewViewModelState()
    data object HideCardViewLoader : WalletCardViewViewModelState()
    data class ShowCardViewError(val message: String) : WalletCardViewViewModelState()
    data class ShowCardView(val card: CardViewItem) : WalletCardViewViewModelState()
    data object ShowEmptyCardView : WalletCardViewViewModelState()
    data class ShowCardViewDelete(val card: CardViewItem) : WalletCardViewViewModelState()
    data class ShowSheet(val item: SheetItem) : WalletCardViewViewModelState()
    data class ShowCardDeleteDialog(val item: DialogItem) : WalletCardViewViewModelState()
    /**
     * Each CardViewErrorData key carries its own Boolean flag, so one state can report several
     * errors at once.
     */
    data class ShowCardValidationError(val errors: Map<CardViewErrorData, Boolean>) : WalletCardViewViewModelState()
    data class ShowEmptyError(val errors: Map<CardViewErrorData, Boolean>) : WalletCardViewViewModelState()
}
