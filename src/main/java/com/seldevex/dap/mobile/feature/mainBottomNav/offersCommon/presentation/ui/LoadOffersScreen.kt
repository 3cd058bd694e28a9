/*
 * Loads the offers screen once per reload request. It consumes the needReloadCatalog flag, opens
 * the screen, fetches locations, copies the GPH and vacancy feature flags into the screen model,
 * and reloads catalog data. Depending on initialState, a deeplink extra or preselected categories,
 * it then jumps straight to the filters.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterState
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean

suspend fun OffersCommonActivity.loadOffersScreen(
    typeFiltersValue: FiltersViewType,
    navController: NavHostController
) {
    // The listener is attached before the reload check, so it is set up even when no reload
    // happens.
    setupSheetDialogListener()
    if (!needReloadCatalog.value) {
        return
    } else {
        // Clearing the flag at once makes a repeated call return early until observeFiltersChanged
        // sets it again.
        needReloadCatalog.value = false
    }
    offersViewModel.openScreen(typeFiltersValue)
    getLocations()
    offersViewModelScreen.setIsGPH(offersViewModel.isGPH())
    offersViewModelScreen.setIsFeature(offersViewModel.isVacancyMarketFeature())

    setupOffersData()
    reloadCatalogData(navController, offersViewModel)

    when (initialState) {
        FilterState.Default -> {
            //Deeplink Filter
            if (intent.getExtraBoolean("filtersDeeplink")) {
                //Удаляю хначение, иначе фильтры будут бесконечно открываться
                intent.removeExtra("filtersDeeplink")

                offersViewModel.goToFilters(reloadOffersResults, navController)
            }

            if (initialCategories.isNotEmpty()) {
                // Setting needLoadData makes the filters-changed observer restart location updates
                // when the user returns.
                needLoadData = true
                offersViewModel.goToFilters(reloadOffersResults, navController)
            }
        }

        FilterState.Categories,
        FilterState.Brands,
        FilterState.Malls,
        FilterState.Address -> {
            needLoadData = true
            offersViewModel.goToFilters(reloadOffersResults, navController)
        }
    }
}
