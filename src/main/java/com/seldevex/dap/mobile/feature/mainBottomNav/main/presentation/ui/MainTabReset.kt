/*
 * Shows the bottom bar again and marks the Main tab as selected. The tab's position is looked up
 * in the view model's menu items.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.compose.runtime.MutableIntState
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.indexOfItem

internal class MainTabReset(
    private val activity: MainActivity,
    private val selectedTab: MutableIntState
) {
    suspend fun run() {
        activity.bottomBarVisibilityScreen.value = true
        selectedTab.intValue = activity.mainViewModel.menuItems.indexOfItem(NavigationItemState.Main.item)
    }
}
