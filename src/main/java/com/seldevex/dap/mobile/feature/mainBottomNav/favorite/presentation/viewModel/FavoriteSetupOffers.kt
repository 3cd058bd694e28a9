package com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel

import com.seldevex.dap.mobile.uikit.block.data.MarketplaceListItems

/**
 * Состояние "заполнения" данных списка начало стрницы
 * @param offset - смещение пагинации
 * @param offers - список для отображения
 * */
internal data class FavoriteSetupOffers(private val offset: Int, val offers: List<MarketplaceListItems>) : FavoriteViewModelState()
