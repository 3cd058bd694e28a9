/*
 * Contract for leaving the bonuses list: going back, opening actions, opening a bonus's details
 * from its view item, and resolving a link into a DeeplinkRoutState.
 */
package com.seldevex.dap.mobile.feature.bonuses.bonusesList

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutState
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem

interface IBonusesNavigationInteractor {
    fun routBack(hostController: NavHostController)

    fun routActions(hostController: NavHostController)

    fun routBonusInfo(hostController: NavHostController, item: BonusViewItem)

    suspend fun routLink(link: String): DeeplinkRoutState
}
