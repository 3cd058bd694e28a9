/*
 * Declares an empty sealed root type for the favorite view model's states.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel

sealed class FavoriteViewModelState
