package com.seldevex.dap.mobile.uikit.bottomNavigation.data

/**
 * Returns the index of the first entry whose route equals item.route, or -1 if there is none.
 */
fun List<NavigationItem>.indexOfItem(item: NavigationItem): Int {
  forEachIndexed { id, it ->
    if (it.route == item.route) return id
  }
  return -1
}
