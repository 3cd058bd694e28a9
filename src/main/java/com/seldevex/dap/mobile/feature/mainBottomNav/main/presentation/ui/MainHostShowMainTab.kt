/*
 * Counterpart of mainHostHideBottomBarMainTab that shows the bottom bar and selects the Main item,
 * looking up its index with indexOfItem rather than indexOf.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.compose.runtime.MutableIntState
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.indexOfItem

internal fun mainHostShowMainTab(activity: MainActivity, selectedTab: MutableIntState) {
    with(activity) {
        bottomBarVisibilityScreen.value = true
        selectedTab.intValue = mainViewModel.menuItems.indexOfItem(NavigationItemState.Main.item)
    }
}
