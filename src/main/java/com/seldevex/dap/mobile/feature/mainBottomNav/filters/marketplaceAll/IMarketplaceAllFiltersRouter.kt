/*
 * Declares the screen's navigation targets, one for each go* call on the interactor. routBack and
 * routBackWithResult each come in two forms, with and without a NavHostController. The calendar is
 * opened through an ActivityResultLauncher rather than the nav graph.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MallData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaBrandData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaCategoryData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType

interface IMarketplaceAllFiltersRouter {

    fun routBack(navController: NavHostController)
    fun routBack()

    fun routSelectBrand(
        navController: NavHostController,
        items: List<MetaBrandData>,
        fromMain: Boolean,
    )

    fun routSelectCategory(
        navController: NavHostController,
        items: List<MetaCategoryData>,
        fromMain: Boolean,
    )

    /**
     * Takes a numeric cityGroupId instead of an address, so the caller resolves the city group
     * first.
     */
    fun routSelectMall(
        navController: NavHostController,
        items: List<MallData>,
        cityGroupId: Long,
        fromMain: Boolean
    )

    fun routSelectRegion(
        navController: NavHostController,
        fromMain: Boolean
    )

    fun routCalendar(
        result: ActivityResultLauncher<Intent>,
        type: FiltersViewType
    )

    /**
     * The with-result variants tell the previous screen that filters changed, unlike plain
     * routBack.
     */
    fun routBackWithResult(navController: NavHostController)
    fun routBackWithResult()
}
