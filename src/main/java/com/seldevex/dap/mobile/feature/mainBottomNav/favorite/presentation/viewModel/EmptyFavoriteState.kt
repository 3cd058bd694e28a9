package com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel

/**
 * "Пустое" состояние списка
 * */
internal data object EmptyFavoriteState : FavoriteViewModelState()
