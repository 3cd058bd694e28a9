package com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.enums.ScreenState

/**
 * Whether the favourites tab is shown to a signed-in executor or to a guest.
 */
data class FavoriteState(val state: ScreenState) : FavoriteViewModelState()
