/*
 * Pairs a route with Compose-observable boolean state tied to that route.
 */
package com.seldevex.dap.mobile.uikit.bottomNavigation.data

import androidx.compose.runtime.MutableState

data class NavigationBadgeItem(
  val route: String,
  val badge: MutableState<Boolean>
)
