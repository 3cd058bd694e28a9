/*
 * Turns the FILTERS_CHANGED result in the current back stack entry into a catalog reload request
 * that loadOffersScreen consumes.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui

import androidx.navigation.NavHostController

fun OffersCommonActivity.observeFiltersChanged(navController: NavHostController) {
    navController.currentBackStackEntry?.savedStateHandle
        ?.getLiveData<Boolean>("FILTERS_CHANGED")
        ?.observe(this) { filtersChanged ->

            // Очистим флаг в текущей записи
            navController.currentBackStackEntry
                ?.savedStateHandle
                ?.remove<Boolean>("FILTERS_CHANGED")


            // Location updates restart only when the filters changed and a filter screen was
            // opened with needLoadData set.
            if (filtersChanged && needLoadData) {
                offersViewModel.startLocationUpdates()

            }

            if (filtersChanged) {
                needReloadCatalog.value = true
            } else {
                needReloadCatalog.value = false
            }
        }
}
