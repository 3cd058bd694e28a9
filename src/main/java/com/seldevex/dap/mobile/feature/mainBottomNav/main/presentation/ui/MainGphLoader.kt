/*
 * Prepares the Main tab. It wires the offers view model and the sheet and story dialog listeners
 * to navigation and selects the Main tab. Only when the reload flag is set does it fetch offers
 * data and locations again and reopen the Main filters screen.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.indexOfItem

internal class MainGphLoader(
    private val activity: MainActivity,
    private val navController: NavHostController,
    private val selectedTab: MutableIntState
) {
    suspend fun run() {
        activity.offersCommonViewModel.setupController(navController)
        activity.setupSheetDialogListener(navController)
        activity.setupStoryDialogListener(MainActivity.ROUTE_MAIN_GPH)
        selectedTab.intValue = activity.mainViewModel.menuItems.indexOfItem(NavigationItemState.Main.item)
        if (activity.needReloadMainCatalog.value!!) {
            // Clearing the flag before reloading means later runs skip the reload until something
            // sets it to true again.
            activity.needReloadMainCatalog.value = false
            activity.setupCommonOffersData()

            activity.getLocationsCommon()

            // The screen view model copies its mode flags from the common view model just before
            // the Main filters screen opens.
            activity.offersCommonViewModelScreen.setIsGPH(activity.offersCommonViewModel.isGPH())
            activity.offersCommonViewModelScreen.setIsFeature(activity.offersCommonViewModel.isVacancyMarketFeature())

            activity.offersCommonViewModel.openScreen(FiltersViewType.Main)
        }
    }
}
