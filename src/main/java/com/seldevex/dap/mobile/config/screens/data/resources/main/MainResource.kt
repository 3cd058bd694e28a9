/*
 * Builds the bottom navigation item lists by taking each preset NavigationItemState entry and
 * copying it with a title read through RemoteResource under EXECUTOR_BOTTOM_NAVIGATION. It offers
 * two layouts, getItemsGph and getItemsCatalog. The titles are getters, so each list call reads
 * them anew.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.main

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItem
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState

class MainResource {

    private val screenType = RemoteScreenType.EXECUTOR_BOTTOM_NAVIGATION
    /**
     * Unlike the titles, this is a plain stored value read from ResourcesManager once, when the
     * object is built, with no RemoteResource lookup.
     */
    val loginButton: String = ResourcesManager.get(R.string.bottom_login)
    /**
     * Only getItemsCatalog uses this; getItemsGph shows the catalog title on its Main entry
     * instead.
     */
    private val bottomTitleMain get() = RemoteResource(screenType, "MainTabText", ResourcesManager.get(R.string.bottom_main_title)).value
    private val bottomTitleFavorite
        get() = RemoteResource(
            screenType,
            "FavoriteTabText",
            ResourcesManager.get(R.string.bottom_favorite_title)
        ).value
    private val bottomTitleCatalog
        get() = RemoteResource(
            screenType,
            "CatalogTabText",
            ResourcesManager.get(R.string.bottom_catalog_title)
        ).value
    private val bottomTitleTasks get() = RemoteResource(screenType, "MyTasksTabText", ResourcesManager.get(R.string.bottom_tasks_title)).value
    /**
     * Wallet appears only in getItemsGph.
     */
    private val bottomTitleWallet get() = RemoteResource(screenType, "WalletTabText", ResourcesManager.get(R.string.bottom_wallet_title)).value
    private val bottomTitleProfile
        get() = RemoteResource(
            screenType,
            "ProfileTabText",
            ResourcesManager.get(R.string.bottom_profile_title)
        ).value

    /**
     * The Main entry stands in for the catalog tab. copy replaces its icon with the catalog
     * drawable id and its title with the catalog text, and keeps its other fields. There is no
     * separate Catalog entry here.
     */
    fun getItemsGph(): List<NavigationItem> = listOf(
        NavigationItemState.Main.item.copy(icon = R.drawable.ic_menu_catalog, title = bottomTitleCatalog),
        NavigationItemState.Favorite.item.copy(title = bottomTitleFavorite),
        NavigationItemState.Tasks.item.copy(title = bottomTitleTasks),
        NavigationItemState.Wallet.item.copy(title = bottomTitleWallet),
        NavigationItemState.Profile.item.copy(title = bottomTitleProfile)
    )

    /**
     * Holds five entries in this order: Main, Catalog, Tasks, Favorite, Profile. Unlike
     * getItemsGph, it leaves Wallet out and puts Favorite after Tasks. Only the titles change; the
     * icons stay those of the presets.
     */
    fun getItemsCatalog(): List<NavigationItem> = listOf(
        NavigationItemState.Main.item.copy(title = bottomTitleMain),
        NavigationItemState.Catalog.item.copy(title = bottomTitleCatalog),
        NavigationItemState.Tasks.item.copy(title = bottomTitleTasks),
        NavigationItemState.Favorite.item.copy(title = bottomTitleFavorite),
        NavigationItemState.Profile.item.copy(title = bottomTitleProfile)
    )

    /**
     * Takes the route straight from the Profile preset; no title lookup happens here.
     */
    fun getItemProfileRoute() = NavigationItemState.Profile.item.route

}
