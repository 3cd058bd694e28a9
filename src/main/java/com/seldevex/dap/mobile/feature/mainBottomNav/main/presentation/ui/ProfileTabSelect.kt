/*
 * Selects the Profile tab by writing its position in the menu items into the shared tab state.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.compose.runtime.MutableIntState
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.indexOfItem

internal class ProfileTabSelect(
    private val selectedTab: MutableIntState,
    private val activity: MainActivity
) {
    suspend fun run() {
        selectedTab.intValue = activity.mainViewModel.menuItems.indexOfItem(NavigationItemState.Profile.item)
    }
}
