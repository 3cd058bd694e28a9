/*
 * Shows the bottom bar, records the catalog route, and watches the current back-stack entry for a
 * FILTERS_CHANGED result that decides whether the catalog must reload.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.navigation.NavHostController

internal fun catalogScreenFiltersObserver(activity: MainActivity, navController: NavHostController) {
    with(activity) {
        val topBarRouteName = MainActivity.ROUTE_MAIN_CATALOG
        bottomBarVisibilityScreen.value = true
        currentLocationRoute = topBarRouteName
        // No observer is registered when there is no current entry or saved state, and each
        // received flag is removed from saved state before it is acted on.
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("FILTERS_CHANGED")?.observe(this) {
            navController.currentBackStackEntry?.savedStateHandle?.remove<Boolean>("FILTERS_CHANGED")
            if (it) {
                needReloadCatalog.value = true
                offersCommonViewModel.startLocationUpdates()
            } else {
                needReloadCatalog.value = false
            }
        }
    }
}
