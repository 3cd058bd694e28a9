/*
 * Contract for the bonuses list logic: loading a page of bonuses for a status, building the tabs,
 * reporting the next offset per status, supplying parameter pairs, and clearing each status's
 * loaded list.
 */
package com.seldevex.dap.mobile.feature.bonuses.bonusesList

import com.seldevex.dap.mobile.feature.bonuses.bonusesList.domain.entity.BonusesState
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusStatus
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusTabItem

interface IBonusesInteractor {
    suspend fun loadBonuses(
        offset: Int,
        take: Int,
        status: BonusStatus
    ): BonusesState

    suspend fun getTabs(): List<BonusTabItem>

    fun getBonusesOffset(status: BonusStatus): Int

    fun getParams(): Map<String, String>

    fun clearActiveBonuses()

    fun clearCancelledBonuses()
}
