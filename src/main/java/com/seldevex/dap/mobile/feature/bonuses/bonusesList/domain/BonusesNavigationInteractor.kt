/*
 * Routes navigation from the bonuses list. Back and actions requests pass straight to
 * IBonusesRouter. Bonus details first turn the view item into the string the router expects, and
 * links are resolved by ILinkInteractor, not by the router.
 */
package com.seldevex.dap.mobile.feature.bonuses.bonusesList.domain

import javax.inject.Inject

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferItemState
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.IBonusesNavigationInteractor
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.IBonusesRouter
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkInteractor
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutState
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem

class BonusesNavigationInteractor @Inject constructor(
    private val router: IBonusesRouter,
    private val linkInterator: ILinkInteractor,
    private val mapToView: MapToView
) : IBonusesNavigationInteractor {

    override fun routBack(hostController: NavHostController) {
        router.routBack(hostController)
    }

    override fun routActions(hostController: NavHostController) {
        router.routActions(hostController)
    }

    override fun routBonusInfo(hostController: NavHostController, item: BonusViewItem) {
        // mapToView.mapItem turns the view item into the string argument of routBonusInfo.
        router.routBonusInfo(hostController, mapToView.mapItem(item))
    }

    override suspend fun routLink(link: String): DeeplinkRoutState {
        // Marks the navigation as not coming from a push and tags it with the Bonuses offer state;
        // the resulting DeeplinkRoutState is returned to the caller unchanged.
        return linkInterator.goToDeeplink(deeplink = link, fromPush = false, offerState = OfferItemState.Bonuses)
    }
}
