/*
 * Handles navigation out of the category filter screen: closing the hosting activity, handing over
 * to the common offers activity in filter mode, or moving within a navigation graph to the
 * category info destination.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.category.presentation.router

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.category.ICategoriesFilterRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.main.presentation.CategoriesFilterActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersCommonActivity

class CategoriesFilterRouter(private val activity: CategoriesFilterActivity) : ICategoriesFilterRouter {

    override fun routBack() {
        activity.finish()
    }

    override fun routTasks() {
        activity.startActivity(
            OffersCommonActivity.newIntent(
                activity,
                viewType = FiltersViewType.Filters
            )
        )
        // Finishing after the launch removes the filter activity from the back stack, so returning
        // from offers does not land here.
        activity.finish()
    }

    override fun routCategoriesInfo(hostController: NavHostController) {
        activity.safeNavigate(hostController, "CategoriesFilterInfo")
    }

}
