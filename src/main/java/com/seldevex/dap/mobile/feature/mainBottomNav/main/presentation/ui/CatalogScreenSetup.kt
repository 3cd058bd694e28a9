/*
 * Prepares the catalog screen on each setup. The controller, the sheet listener and the main tab
 * are wired on every call. Only when needReloadCatalog is true does it call updateNeedReload,
 * refresh the offer flags and data, reload the catalog, and handle a one-shot filters deeplink
 * from the launching intent.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.uikit.block.data.OffersStatus

internal suspend fun catalogScreenSetup(activity: MainActivity,
                                         navController: NavHostController,
                                         updateMainTab: () -> Unit,
                                         updateNeedReload: () -> Unit,
                                         entry: NavBackStackEntry,
                                         type: MutableState<OffersStatus>,
                                         offersStatus: State<OffersStatus?>) {
    with(activity) {
        offersCommonViewModel.setupController(navController)
        setupSheetDialogListener(navController)
        updateMainTab()

        if (!needReloadCatalog.value) return

        updateNeedReload()

        // The GPH and vacancy-market flags are copied from the shared view model into the screen
        // view model before the data is set up.
        offersCommonViewModelScreen.setIsGPH(offersCommonViewModel.isGPH())
        offersCommonViewModelScreen.setIsFeature(offersCommonViewModel.isVacancyMarketFeature())
        offersCommonViewModel.openScreen(FiltersViewType.Main)
        setupCommonOffersData()
        // The observed status is preferred, and type.value is used only while offersStatus is
        // still null.
        reloadCatalogData(
            navController,
            offersCommonViewModel,
            entry,
            offersStatus.value ?: type.value
        )

        val filtersDeeplink = intent.getBooleanExtra("filtersDeeplink", false)
        if (filtersDeeplink) {
            // The extra is removed before navigating, so a later setup that reads the same intent
            // does not open filters again.
            intent.removeExtra("filtersDeeplink")
            offersCommonViewModel.goToFilters(reloadOffersCommonResults, navController)
        }

    }
}
