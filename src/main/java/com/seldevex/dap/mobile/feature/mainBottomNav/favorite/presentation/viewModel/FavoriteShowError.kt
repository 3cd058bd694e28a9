package com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel

/**
 * The favourites could not be loaded; message is shown.
 */
data class FavoriteShowError(val message: String) : FavoriteViewModelState()
