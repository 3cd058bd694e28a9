/*
 * Data-free state the view model sets after loading a page at nonzero offset, or when no pages
 * remain.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel

internal data object FavoriteHideBottomLoader : FavoriteViewModelState()
