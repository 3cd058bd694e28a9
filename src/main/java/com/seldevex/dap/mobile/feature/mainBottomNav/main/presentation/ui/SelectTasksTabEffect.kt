/*
 * Composable effect that, on entering composition, stores the Tasks item's index in the view
 * model's menu items into the shared selected-tab state.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.indexOfItem

/**
 * `LaunchedEffect` для Tasks, чтобы навигационная строка нижнего меню
 * подсветила вкладку `Tasks`.
 */
@Composable
internal fun SelectTasksTabEffect(
    selectedTab: MutableIntState,
    activity: MainActivity,
) {
    LaunchedEffect(Unit) {
        // The index comes from the current menu list, so it follows the item's position in that
        // list.
        selectedTab.intValue =
            activity.mainViewModel.menuItems.indexOfItem(NavigationItemState.Tasks.item)
    }
}
