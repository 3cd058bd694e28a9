package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.indexOfItem

/**
 * Второй `LaunchedEffect` для Profile: так же, как и первый,
 * выставляет в `selectedTab` индекс вкладки `Profile`.
 */
@Composable
internal fun SelectProfileTabSecondEffect(
    selectedTab: MutableIntState,
    activity: MainActivity,
) {
    // Keyed on Unit, so it runs once per entry into composition and writes the same Profile index
    // as SelectProfileTabEffect.
    LaunchedEffect(Unit) {
        selectedTab.intValue =
            activity.mainViewModel.menuItems.indexOfItem(NavigationItemState.Profile.item)
    }
}
