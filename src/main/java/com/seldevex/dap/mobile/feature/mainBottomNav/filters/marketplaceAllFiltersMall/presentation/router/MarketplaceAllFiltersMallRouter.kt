/*
 * Navigation actions for the mall filter screen, all driven through a passed-in NavHostController
 * except the last. The actions are a plain back step, a back step that hands the selected malls to
 * the previous screen, a jump back to the offers screen with a change flag, and closing the
 * hosting activity.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.presentation.router

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.models.filters.MallData
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.IMarketplaceAllFiltersMallRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersRoute

class MarketplaceAllFiltersMallRouter(
    private val activity: BaseActivity,
) : IMarketplaceAllFiltersMallRouter {

    override fun routBack(navHostController: NavHostController) {
        navHostController.navigateUp()
    }

    override fun routBackWithResult(
        navHostController: NavHostController,
        items: List<MallData>
    ) {
        // The result is written before navigateUp so the previous entry finds it on return; with
        // no previous entry the result is dropped, but navigation still happens.
        navHostController.previousBackStackEntry?.savedStateHandle?.set(
            "MALLS_RESULT",
            items
        )
        navHostController.navigateUp()
    }

    override fun routOffers(navHostController: NavHostController) {
        val offerTag = OffersRoute.OFFERS.tag
        // Tell the offers screen that filters changed, then return to it
        navHostController.getBackStackEntry(offerTag).savedStateHandle["FILTERS_CHANGED"] = true
        // With inclusive false the offers entry stays and becomes the visible destination.
        navHostController.popBackStack(offerTag, inclusive = false)
    }

    override fun routBackToMain() {
        // This closes the whole activity, not just this destination.
        activity.finish()
    }

}
