/*
 * Hides the bottom bar while keeping the Main item selected, using its position in the view
 * model's menu items as the selected index.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.compose.runtime.MutableIntState
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState

internal fun mainHostHideBottomBarMainTab(activity: MainActivity, selectedTab: MutableIntState) {
    with(activity) {
        bottomBarVisibilityScreen.value = false
        selectedTab.intValue = mainViewModel.menuItems.indexOf(NavigationItemState.Main.item)
    }
}
