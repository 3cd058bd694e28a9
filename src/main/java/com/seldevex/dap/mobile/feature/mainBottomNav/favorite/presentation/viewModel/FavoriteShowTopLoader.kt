package com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel

/**
 * Показать загрузчик в верхней части списка
 * */
internal data object FavoriteShowTopLoader : FavoriteViewModelState()
