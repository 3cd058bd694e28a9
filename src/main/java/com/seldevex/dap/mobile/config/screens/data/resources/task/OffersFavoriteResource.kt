/*
 * Assembles the favorites page texts into one FavoriteScreenViewModelItem. Seven private getters
 * each build a RemoteResource from a screen type, a key and a bundled string given as
 * defaultValue, then read its value. getFavoriteItem calls all seven on every call, so nothing is
 * kept between calls.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.task

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.ui.data.FavoriteScreenViewModelItem
import com.seldevex.dap.mobile.uikit.block.data.UnAuthBlockItem

//Resources for favorite page
class OffersFavoriteResource {

    /**
     * The page title is looked up under the bottom navigation screen type, not under either
     * favorite screen type, so its key FavoriteTabText belongs to that screen's set.
     */
    private val screenType = RemoteScreenType.EXECUTOR_BOTTOM_NAVIGATION
    private val screenTypeEmpty = RemoteScreenType.EXECUTOR_FAVORITE_EMPTY
    /**
     * The empty and unauthorized states share the keys Text and ButtonText, and only these two
     * screen types keep their lookups apart.
     */
    private val screenTypeNoAuth = RemoteScreenType.EXECUTOR_FAVORITE_NON_AUTH

    private fun getTitleFavorite() = RemoteResource(
        screenType = screenType,
        key = "FavoriteTabText",
        defaultValue = ResourcesManager.get(R.string.favoriteScreen_title)
    ).value

    private fun getTitleEmpty() = RemoteResource(
        screenType = screenTypeEmpty,
        key = "TitleText",
        defaultValue = ResourcesManager.get(R.string.favoriteScreen_emptyTitle)
    ).value

    private fun getTextEmpty() = RemoteResource(
        screenType = screenTypeEmpty,
        key = "Text",
        defaultValue = ResourcesManager.get(R.string.favoriteScreen_emptyText)
    ).value

    private fun getButtonEmpty() = RemoteResource(
        screenType = screenTypeEmpty,
        key = "ButtonText",
        defaultValue = ResourcesManager.get(R.string.favoriteScreen_emptyButton)
    ).value

    private fun getTitleUnAuth() = RemoteResource(
        screenType = screenTypeNoAuth,
        key = "Title",
        defaultValue = ResourcesManager.get(R.string.favoriteScreen_unAuthTitle)
    ).value

    private fun getTextUnAuth() = RemoteResource(
        screenType = screenTypeNoAuth,
        key = "Text",
        defaultValue = ResourcesManager.get(R.string.favoriteScreen_unAuthText)
    ).value

    private fun getButtonUnAuth() = RemoteResource(
        screenType = screenTypeNoAuth,
        key = "ButtonText",
        defaultValue = ResourcesManager.get(R.string.favoriteScreen_unAuthButton)
    ).value

    /**
     * UnAuthBlockItem receives its arguments by position, so the title, text, button and drawable
     * order here must match its parameter order. Each call repeats all seven lookups and builds a
     * new item.
     */
    fun getFavoriteItem() = FavoriteScreenViewModelItem(
        title = getTitleFavorite(),
        emptyTitle = getTitleEmpty(),
        emptyText = getTextEmpty(),
        emptyButton = getButtonEmpty(),
        unAuthItem = UnAuthBlockItem(
            getTitleUnAuth(),
            getTextUnAuth(),
            getButtonUnAuth(),
            R.drawable.ic_unauth_favorite
        )
    )

}
