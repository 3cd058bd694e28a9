/*
 * Selects the Tasks tab by setting its index among the view model's menu items, and leaves bottom
 * bar visibility and all other state unchanged.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.compose.runtime.MutableIntState
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.indexOfItem

internal fun mainHostSelectTasksTabFirst(selectedTab: MutableIntState, activity: MainActivity) {
    with(activity) {
        selectedTab.intValue = mainViewModel.menuItems.indexOfItem(NavigationItemState.Tasks.item)
    }
}
