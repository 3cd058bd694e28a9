/*
 * Leaves the region filter screen, either by popping the navigation back stack or by finishing the
 * hosting activity. Choosing a region stores the Address in the previous back-stack entry's saved
 * state under "REGION_RESULT" before popping, so the screen below can read it.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.presentation.router

import android.app.Activity
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.IMarketplaceAllFiltersRegionRouter

class MarketplaceAllFiltersRegionRouter(
   private val activity: BaseActivity
) : IMarketplaceAllFiltersRegionRouter {

    override fun routBackWithResult(hostController: NavHostController, address: Address) {
        // This write must come before navigateUp, because previousBackStackEntry refers to another
        // entry once the stack is popped. With no previous entry, the result is dropped but
        // navigation still happens.
        hostController
            .previousBackStackEntry
            ?.savedStateHandle
            ?.set("REGION_RESULT", address)

        hostController.navigateUp()
    }

    override fun routBack(hostController: NavHostController) {
        hostController.navigateUp()
    }

    override fun routBackToMain() {
        activity.finish()
    }

    override fun routOffers() {
        // RESULT_OK lets the launching activity tell this exit apart from routBackToMain, which
        // finishes without calling setResult.
        activity.setResult(Activity.RESULT_OK)

        activity.finish()
    }
}
