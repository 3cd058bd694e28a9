/*
 * Composable effect that, on entering composition, stores the Profile item's index in the view
 * model's menu items into the shared selected-tab state.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.indexOfItem

/**
 * `LaunchedEffect` для Profile, чтобы навигационная строка нижнего меню
 * подсветила вкладку `Profile`.
 */
@Composable
internal fun SelectProfileTabEffect(
    selectedTab: MutableIntState,
    activity: MainActivity,
) {
    // The Unit key runs this once per entry into composition, not on recomposition.
    LaunchedEffect(Unit) {
        selectedTab.intValue =
            activity.mainViewModel.menuItems.indexOfItem(NavigationItemState.Profile.item)
    }
}
