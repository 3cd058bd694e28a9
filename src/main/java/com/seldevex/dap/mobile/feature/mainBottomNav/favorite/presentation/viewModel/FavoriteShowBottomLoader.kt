package com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel

/**
 * Показать загрузчик при подгрузке нижней части
 * */
internal data object FavoriteShowBottomLoader : FavoriteViewModelState()
