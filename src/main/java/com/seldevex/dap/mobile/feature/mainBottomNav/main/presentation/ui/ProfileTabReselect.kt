/*
 * Sets the selected tab state to the Profile item's position in the menu items, with no navigation
 * or listener setup.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.compose.runtime.MutableIntState
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.indexOfItem

internal class ProfileTabReselect(
    private val selectedTab: MutableIntState,
    private val activity: MainActivity
) {
    suspend fun run() {
        selectedTab.intValue = activity.mainViewModel.menuItems.indexOfItem(NavigationItemState.Profile.item)
    }
}
