/*
 * Selects the Wallet tab by its index in the menu items, then loads wallet data and registers the
 * sheet dialog listener on the nav controller, the same setup steps the Profile tab runs.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.indexOfItem

internal fun mainHostSelectWalletTab(selectedTab: MutableIntState,
                                      activity: MainActivity,
                                      navController: NavHostController) {
    with(activity) {
        selectedTab.intValue = mainViewModel.menuItems.indexOfItem(NavigationItemState.Wallet.item)
        setupWalletData()
        setupSheetDialogListener(navController)
    }
}
