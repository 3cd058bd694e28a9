/*
 * Defines the fixed set of bottom-bar entries, each wrapping a NavigationItem that holds a route,
 * an icon, a Russian title and an English test tag.
 */
package com.seldevex.dap.mobile.uikit.bottomNavigation.data

import com.seldevex.dap.mobile.uikit.R

/**
 * Declared as var, so reassigning item changes it for every user of that constant.
 */
enum class NavigationItemState(var item: NavigationItem) {
  Main(NavigationItem("main", R.drawable.ic_menu_main, "Главная", "Main")),
  Favorite(
    NavigationItem(
      "favorite",
      R.drawable.ic_menu_favorite,
      "Избранное",
      "Favorites"
    )
  ),
  Catalog(NavigationItem("catalog", R.drawable.ic_menu_catalog, "Каталог", "Catalog")),
  /**
   * The route includes a path segment, so route comparisons must match the full string.
   */
  Tasks(
    NavigationItem(
      "tasks/Active",
      R.drawable.ic_ventra_logo,
      "Мои задания",
      "Tasks"
    )
  ),
  Wallet(NavigationItem("wallet", R.drawable.ic_menu_wallet, "Кошелек", "Wallet")),
  Profile(NavigationItem("profile", R.drawable.ic_menu_profile, "Профиль", "Profile"));
}
