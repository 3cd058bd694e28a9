/*
 * Marks the main catalog as the current route and shows the bottom bar. It then watches the
 * current back stack entry for a filters-changed result that decides whether the catalog must
 * reload.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.navigation.NavHostController

internal class MainCatalogFilterObserver(
    private val activity: MainActivity,
    private val navController: NavHostController
) {
    suspend fun run() {
        activity.currentLocationRoute = MainActivity.ROUTE_MAIN_CATALOG
        activity.bottomBarVisibilityScreen.value = true

        navController.currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>("FILTERS_CHANGED")?.observe(activity) { changed ->
                navController.currentBackStackEntry?.savedStateHandle?.remove<Boolean>("FILTERS_CHANGED")
                // The key is removed first so that each result is read once. True requests a
                // reload and restarts location updates, and false clears the flag.
                if (changed) {
                    activity.needReloadMainCatalog.value = true
                    activity.offersCommonViewModel.startLocationUpdates()
                } else {
                    activity.needReloadMainCatalog.value = false
                }
            }
    }
}
