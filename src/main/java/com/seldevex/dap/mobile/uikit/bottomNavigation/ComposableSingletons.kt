/*
 * Holds composable lambdas stored as top-level values so they can be reused without being
 * recreated. Two render nothing, one only applies given padding, and one shows BottomNavigationBar
 * with a badge flag on the Profile route and visibility kept in remembered state.
 */
package com.seldevex.dap.mobile.uikit.bottomNavigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationBadgeItem
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState

/**
 * No-op slot content for a RowScope receiver, such as a badge area.
 */
internal val badgeContent: @Composable RowScope.() -> Unit = {}

internal val emptyContent: @Composable () -> Unit = {}

// Preview content: the bar with a badge shown on the Profile item.
internal val previewContent: @Composable () -> Unit = {
  val navController = rememberNavController()

  val currentRoute = NavigationItemState.Profile.item.route

  val badgeItems = listOf(
    NavigationBadgeItem(
      currentRoute,
      remember { mutableStateOf(true) }
    )
  )

  val showBottomBar = remember { mutableStateOf(true) }

  BottomNavigationBar(
    navController = navController,
    navigationTap = {},
    badgeItems = badgeItems,
    isVisible = showBottomBar
  )
}

/**
 * Consumes the given insets as padding on an empty Box, so nothing is drawn.
 */
internal val paddingContent: @Composable (PaddingValues) -> Unit = { padding ->
  Box(Modifier.padding(padding))
}
