/*
 * Finds an entry's position by comparing routes only.
 */
package com.seldevex.dap.mobile.uikit.bottomNavigation.data

fun List<NavigationItem>.indexOfItem(item: NavigationItem): Int {
  forEachIndexed { index, entry ->
    if (entry.route == item.route) return index
  }
  // Returned when no entry has a matching route.
  return -1
}
