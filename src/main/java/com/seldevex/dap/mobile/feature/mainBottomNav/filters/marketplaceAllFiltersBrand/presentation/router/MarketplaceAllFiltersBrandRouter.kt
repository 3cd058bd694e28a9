/*
 * Handles every exit from the brand filter screen: plain back, back carrying chosen brands, a jump
 * to the offers screen flagged as changed, or closing the activity.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.presentation.router

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaBrandData
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.IMarketplaceAllFiltersBrandRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersRoute

class MarketplaceAllFiltersBrandRouter(
	private val activity: BaseActivity
) : IMarketplaceAllFiltersBrandRouter {

	override fun routBack(navHostController: NavHostController) {
		navHostController.navigateUp()
	}

	override fun routBackWithResult(navHostController: NavHostController, items: List<MetaBrandData>) {
		// The brands are stored on the entry below before navigateUp, so that screen finds them
		// under this key once current; with no such entry, nothing is stored.
		navHostController.previousBackStackEntry?.savedStateHandle?.set<List<MetaBrandData>>("BRANDS_RESULT", items)
		navHostController.navigateUp()
	}

	override fun routOffers(navHostController: NavHostController) {
		// getBackStackEntry throws if offers is not on the back stack; passing false to
		// popBackStack keeps offers itself as the top entry.
		navHostController.getBackStackEntry(OffersRoute.OFFERS.tag).savedStateHandle["FILTERS_CHANGED"] = true
		navHostController.popBackStack(OffersRoute.OFFERS.tag, false)
	}

	override fun routBackToMain() {
		activity.finish()
	}
}
