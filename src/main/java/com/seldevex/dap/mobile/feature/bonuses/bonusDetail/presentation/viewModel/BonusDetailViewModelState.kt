/*
 * Lists the three states the bonus detail view model posts: the screen text item, the bonus to
 * show, and a link-routing error message for a snackbar.
 */
package com.seldevex.dap.mobile.feature.bonuses.bonusDetail.presentation.viewModel

import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusInfoScreenViewModelItem
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem

sealed class BonusDetailViewModelState {
    data class ScreenItem(val item: BonusInfoScreenViewModelItem) : BonusDetailViewModelState()
    data class BonusDetail(val bonus: BonusViewItem) : BonusDetailViewModelState()
    data class BonusSnackbarError(val message: String) : BonusDetailViewModelState()
}
