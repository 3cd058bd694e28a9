/*
 * Prepares the all-filters screen the first time it is composed. When the setup callback runs, it
 * routes to the sub-screen named by initialState, or to category selection for preselected
 * categories. hasLaunched guards the setup so that recompositions do not repeat it. Each branch
 * then resets initialState or initialCategories, so each redirect happens only once.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterState
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersRoute
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType

fun OffersCommonActivity.setupItemFilters(
    hasLaunched: MutableState<Boolean>,
    filterType: FiltersViewType,
    stepValue: FiltersRoute,
    navController: NavHostController
) {
    //Флаг для покрытия кейса,
    //когда при открытыии страницы (Главная/результаты поиска),
    //осуществляем переходы на экраны фильтров (категории/бренды/регионы),
    //и при возврате назад, не происходит лишней загрузки данных офферов
    needReloadCatalog.value = false
    // A false value runs the setup and the redirect, and a true value skips both.
    if (!hasLaunched.value) {
        hasLaunched.value = true
        // The apply button is forced only for the region filters step.
        marketplaceAllFiltersViewModel.setupScreenItemFilters(
            type = filterType,
            address = null,
            forceShowApplyButton = stepValue == FiltersRoute.RegionFilters
        ) {
            // initialState is read when the callback runs, not when the setup is requested.
            when (initialState) {
                FilterState.Categories -> {
                    marketplaceAllFiltersViewModel.goToSelectCategory(
                        navController,
                        fromMain = true
                    )
                    // Resetting to Default also stops loadOffersScreen from opening the filters
                    // again on its next reload.
                    initialState = FilterState.Default
                }

                FilterState.Brands -> {
                    marketplaceAllFiltersViewModel.goToSelectBrand(
                        navController,
                        fromMain = true
                    )
                    initialState = FilterState.Default
                }

                FilterState.Address -> {
                    marketplaceAllFiltersViewModel.goToSelectRegion(
                        navController,
                        fromMain = true
                    )
                    initialState = FilterState.Default
                }

                FilterState.Malls -> {
                    marketplaceAllFiltersViewModel.goToSelectMall(
                        navController,
                        fromMain = true
                    )
                    initialState = FilterState.Default
                }

                FilterState.Default -> {
                    // Preselected categories open category selection only once. Clearing the list
                    // stops later calls, including loadOffersScreen, from repeating it.
                    if (initialCategories.isNotEmpty()) {
                        marketplaceAllFiltersViewModel.goToSelectCategory(navController, initialCategories)
                        initialCategories = emptyList()
                    }

                    // Only the Default branch calls showScreen, and it does so after any category
                    // redirect.
                    marketplaceAllFiltersViewModel.showScreen()
                }

            }
        }
    }
}
