/*
 * Maps category-screen exits onto the activity and the navigation controller. Results travel
 * through the saved state handles of earlier back stack entries rather than as return values.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory.presentation.router

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaCategoryData
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory.IMarketplaceAllFiltersCategoryRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersRoute

internal class MarketplaceAllFiltersCategoryRouter(
    private val activity: BaseActivity
) : IMarketplaceAllFiltersCategoryRouter {

    override fun routBackToMain() {
        activity.finish()
    }

    override fun routBack(navHostController: NavHostController) {
        navHostController.navigateUp()
    }

    override fun routBackWithResult(navHostController: NavHostController, items: List<MetaCategoryData>) {
        // Written before navigateUp so the previous entry holds the full list when it resumes.
        // With no previous entry, the result is dropped.
        navHostController.previousBackStackEntry?.savedStateHandle
            ?.set("CATEGORIES_RESULT", items)

        navHostController.navigateUp()
    }

    override fun routOffers(navHostController: NavHostController) {
        // getBackStackEntry throws if the offers route is not on the stack. The non-inclusive pop
        // leaves offers on top with the flag set.
        navHostController.getBackStackEntry(OffersRoute.OFFERS.tag)
            .savedStateHandle["FILTERS_CHANGED"] = true

        navHostController.popBackStack(OffersRoute.OFFERS.tag, false)
    }
}
