/*
 * Selects the Favorite tab, then sets up the activity's sheet dialog listener with the nav
 * controller.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.indexOfItem

internal class FavoriteTabSelect(
    private val selectedTab: MutableIntState,
    private val activity: MainActivity,
    private val navController: NavHostController
) {
    suspend fun run() {
        // The tab state holds a position, so the Favorite item is looked up in the view model's
        // menu items.
        selectedTab.intValue = activity.mainViewModel.menuItems.indexOfItem(NavigationItemState.Favorite.item)
        activity.setupSheetDialogListener(navController)
    }
}
