/*
 * Selects the Profile tab by its index in the menu items, then loads wallet data and attaches the
 * sheet dialog listener to the given nav controller, the same steps the Wallet tab runs.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.indexOfItem

internal fun mainHostSelectProfileTab(selectedTab: MutableIntState,
                                       activity: MainActivity,
                                       navController: NavHostController) {
    with(activity) {
        selectedTab.intValue = mainViewModel.menuItems.indexOfItem(NavigationItemState.Profile.item)
        setupWalletData()
        setupSheetDialogListener(navController)
    }
}
