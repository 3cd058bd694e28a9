package com.seldevex.dap.mobile.feature.bonuses.bonusDetail.domain

import javax.inject.Inject

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferItemState
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.IBonusDetailNavigationInteractor
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.IBonusDetailRouter
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkInteractor
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutState

class BonusDetailNavigationInteractor @Inject constructor(
    private val router: IBonusDetailRouter,
    private val linkInterator: ILinkInteractor
) : IBonusDetailNavigationInteractor {

    override fun routBack(hostController: NavHostController) {
        router.routBack(hostController)
    }

    /**
     * Every link opened here carries the Bonuses offer state and the default (false) fromMain.
     * Callers cannot change either value, so all links look the same to the link interactor.
     */
    override suspend fun routLink(link: String): DeeplinkRoutState {
        return linkInterator.goToDeeplink(
            deeplink = link,
            offerState = OfferItemState.Bonuses
        )
    }
}
