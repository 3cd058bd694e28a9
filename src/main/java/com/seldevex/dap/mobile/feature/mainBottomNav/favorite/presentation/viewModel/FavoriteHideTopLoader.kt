/*
 * Data-free state the view model sets after a load at offset zero, which is the first page.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel

internal data object FavoriteHideTopLoader : FavoriteViewModelState()
