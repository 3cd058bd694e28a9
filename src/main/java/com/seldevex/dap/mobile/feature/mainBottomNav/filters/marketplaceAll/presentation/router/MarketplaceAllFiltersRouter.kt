/*
 * Handles navigation for the all-filters screen in two ways: moves between Compose destinations
 * through a NavHostController, and closes or starts activities through the wrapped BaseActivity.
 * Each select route writes its arguments into the current back stack entry's savedStateHandle and
 * then navigates. The order matters because once navigate runs, the new destination becomes the
 * current entry. The values therefore stay on the entry that remains under the new screen. The two
 * back routes set no result of their own: on the nav-graph path only the FILTERS_CHANGED flag is
 * written, and on the activity path setResult is never called.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.router

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MallData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaBrandData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaCategoryData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.IMarketplaceAllFiltersRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersRoute
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.OffersFiltersActivity

class MarketplaceAllFiltersRouter(
    private val activity: BaseActivity
) : IMarketplaceAllFiltersRouter {

    /**
     * Leaves without writing the FILTERS_CHANGED flag, so the screen underneath sees no change
     * signal from this route.
     */
    override fun routBack(navController: NavHostController) {
        navController.navigateUp()
    }

    override fun routBackWithResult(navController: NavHostController) {
        // Устанавливаем результат для предыдущего экрана
        navController.previousBackStackEntry?.savedStateHandle?.set("FILTERS_CHANGED", true)
        navController.popBackStack()
    }

    override fun routBackWithResult() {
        // Passes result code 1 with no data Intent, and calls finish afterwards so the caller
        // receives that code.
        activity.setResult(
            1
        )
        activity.finish()
    }

    override fun routBack() {
        // setResult is not called, so by standard Activity behaviour the caller gets
        // RESULT_CANCELED.
        activity.finish()
    }

    override fun routSelectCategory(
        navController: NavHostController,
        items: List<MetaCategoryData>,
        fromMain: Boolean
    ) {
        // Передаем данные через SavedStateHandle
        navController.currentBackStackEntry?.savedStateHandle?.set(
            "META_CATEGORY_FILTERS",
            items
        )
        // FROM_MAIN uses the same key in every select route, so each call overwrites the value
        // left by the previous one on this entry.
        navController.currentBackStackEntry?.savedStateHandle?.set(
            "FROM_MAIN",
            fromMain
        )

        navController.navigate(
            OffersRoute.CATEGORY_FILTERS.tag
        )
    }

    override fun routSelectBrand(
        navController: NavHostController,
        items: List<MetaBrandData>,
        fromMain: Boolean
    ) {
        navController.currentBackStackEntry?.savedStateHandle?.set(
            "META_BRAND_FILTERS",
            items
        )
        navController.currentBackStackEntry?.savedStateHandle?.set(
            "FROM_MAIN",
            fromMain
        )

        navController.navigate(
            OffersRoute.BRAND_FILTERS.tag
        )
    }

    override fun routSelectMall(
        navController: NavHostController,
        items: List<MallData>,
        cityGroupId: Long,
        fromMain: Boolean
    ) {
        navController.currentBackStackEntry?.savedStateHandle?.set("MALL_FILTERS", items)
        navController.currentBackStackEntry?.savedStateHandle?.set("FROM_MAIN", fromMain)
        // The mall route is the only one that also passes a city group id; it is stored as a Long
        // under its own key.
        navController.currentBackStackEntry?.savedStateHandle?.set("CITY_GROUP_ID", cityGroupId)

        navController.navigate(
            OffersRoute.MALL_FILTERS.tag
        )
    }

    override fun routSelectRegion(
        navController: NavHostController,
        fromMain: Boolean
    ) {
        // No item list is passed for regions; only a string value under REGION_FILTERS and the
        // FROM_MAIN flag are set.
        navController.currentBackStackEntry?.savedStateHandle?.set("REGION_FILTERS", "")
        navController.currentBackStackEntry?.savedStateHandle?.set("FROM_MAIN", fromMain)

        navController.navigate(
            OffersRoute.REGION_FILTERS.tag
        )
    }

    override fun routCalendar(
        result: ActivityResultLauncher<Intent>,
        type: FiltersViewType
    ) {
        // The launcher is registered by the caller, so the picker's result is delivered to that
        // caller's callback and not to this router.
        activity.launchWithResult(
            result,
            OffersFiltersActivity.newIntent(activity, type, false)
        )
    }

}
