/*
 * Defines the closed set of sheet states a view model can emit, so a when over them can be
 * exhaustive; the object variants carry no data, while the class variants carry a loader flag or
 * the item to present.
 */
package com.seldevex.dap.mobile.feature.components.base.viewModel

import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

sealed class BaseSheetViewModelState {
    data object ClearSheet : BaseSheetViewModelState()
    data class ShowLoader(val show: Boolean) : BaseSheetViewModelState()
    data class ShowPushSheet(val item: SheetItem) : BaseSheetViewModelState()
    data class ShowPushCard(val item: CardViewItem) : BaseSheetViewModelState()
    data class ShowPushTutorial(val item: TutorialsData) : BaseSheetViewModelState()
    data object ShowPushWallet: BaseSheetViewModelState()
}
