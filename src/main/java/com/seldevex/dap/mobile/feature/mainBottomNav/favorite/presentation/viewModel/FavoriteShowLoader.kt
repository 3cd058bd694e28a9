package com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel

/**
 * Отобразить загрузчик на весь экран
 * */
internal data object FavoriteShowLoader : FavoriteViewModelState()
