package com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.view

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable

import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.view.viewModel.MarketplaceFilteredScreenViewModel
import com.seldevex.dap.mobile.uikit.screens.marketplace.data.MarketplaceScreenData
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheetContent

class MarketplaceSheet @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : BaseSheetContent(context, attrs, defStyleAttr) {

    /**
     * Every lateinit property here must be assigned before Content() first composes; reading an
     * unset one throws UninitializedPropertyAccessException.
     */
    lateinit var screenViewModel: MarketplaceFilteredScreenViewModel
    lateinit var item: MarketplaceScreenData

    lateinit var navigationClose: () -> Unit
    lateinit var navigationShare: () -> Unit
    lateinit var navigationLoadMore: () -> Unit
    lateinit var navigationOffer: (id: Int) -> Unit
    lateinit var navigationReload: () -> Unit

    @Composable
    override fun Content() {
        // The sheet only forwards these fields unchanged.
        MarketplaceModalSheet(
            item = item,
            navigationClose = navigationClose,
            navigationShare = navigationShare,
            navigationOffer = navigationOffer,
            navigationReload = navigationReload,
            navigationLoadMore = navigationLoadMore,
            screenViewModel = screenViewModel
        )
    }
}
