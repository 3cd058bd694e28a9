/*
 * Describes one navigation entry: route, drawable resource id, display title and test tag.
 */
package com.seldevex.dap.mobile.uikit.bottomNavigation.data

import androidx.annotation.DrawableRes

data class NavigationItem(
  val route: String,
  @DrawableRes
  val icon: Int,
  val title: String,
  val testTag: String
)
