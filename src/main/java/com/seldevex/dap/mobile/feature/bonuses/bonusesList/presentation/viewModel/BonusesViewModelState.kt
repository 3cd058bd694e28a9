/*
 * Defines the closed set of states a bonuses view model can emit, each carrying only its own data,
 * such as items, tabs, a message or a loader flag.
 */
package com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.viewModel

import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusStatus
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusTabItem
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem

/**
 * Because the class is sealed, a when over these states can be exhaustive, so adding a subclass
 * forces every such when to handle it.
 */
sealed class BonusesViewModelState {
    data class BonusesError(val message: String) : BonusesViewModelState()
    data class BonusesList(val items: List<BonusViewItem>, val isReload: Boolean) : BonusesViewModelState()
    data class SetupTabs(val tabs: List<BonusTabItem>, val status: BonusStatus) : BonusesViewModelState()

    data object EmptyBonusesState : BonusesViewModelState()

    data class BonusesTopLoad(val show: Boolean) : BonusesViewModelState()
    data class BonusesBottomLoad(val show: Boolean) : BonusesViewModelState()
    data class BonusesLoad(val show: Boolean) : BonusesViewModelState()
    data class BonusesListComplete(val items: List<BonusViewItem>, val isReload: Boolean) : BonusesViewModelState()
    data class BonusesSnackbarError(val message: String) : BonusesViewModelState()
    /**
     * The id is nullable, so a scroll state may carry no target bonus.
     */
    data class BonusScroll(val id: Long?) : BonusesViewModelState()
}
