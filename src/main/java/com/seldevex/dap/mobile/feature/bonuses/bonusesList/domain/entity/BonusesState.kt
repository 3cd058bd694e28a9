package com.seldevex.dap.mobile.feature.bonuses.bonusesList.domain.entity

import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem

/**
 * Bonuses for the screen: the whole list loaded so far, with or without more pages to come, or a
 * failure.
 */
sealed class BonusesState {

    data class BonusesListState(val items: List<BonusViewItem>) : BonusesState()

    data class BonusesCompleteState(val items: List<BonusViewItem>) : BonusesState()

    data object BonusesErrorState : BonusesState()

    data object BonusesErrorLoadState : BonusesState()
}
