/*
 * Data-free state set after each load started without alreadyShowLoading, just before the top or
 * bottom loader is hidden.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel

internal data object FavoriteHideLoader : FavoriteViewModelState()
