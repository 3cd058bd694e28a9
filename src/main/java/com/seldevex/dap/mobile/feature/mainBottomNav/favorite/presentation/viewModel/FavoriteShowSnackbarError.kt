package com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel

/**
 * An error snackbar to show over the favourites.
 */
data class FavoriteShowSnackbarError(val message: String) : FavoriteViewModelState()
