package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.presentation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.seldevex.dap.mobile.core.domain.entity.models.filters.MallData
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.presentation.ui.data.MarketplaceAllFiltersMallViewModelItem
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.presentation.ui.viewModel.MarketplaceAllFiltersMallViewModelScreen
import com.seldevex.dap.mobile.uikit.progressView.CircularProgress

/**
 * Each composable lambda is held as one shared instance instead of being recreated on every use.
 */
internal object `ComposableSingletons$MarketplaceAllFiltersMallScreenKt` {
  // Screen shown with sample malls and no-op callbacks
  internal val `lambda$-1550819111`: @Composable () -> Unit = {
      MarketplaceAllFiltersMallScreen(
            MarketplaceAllFiltersMallViewModelScreen().also {
               // showReset and showApply are omitted, so their constructor defaults apply. Only
               // one sample mall starts selected.
               it.item = MarketplaceAllFiltersMallViewModelItem(
                  title = "Все ТЦ",
                  resetText = "Сбросить",
                  items = listOf<MallData>(
                     MallData(title = "БЦ Башня Федерации", isSelected = false),
                     MallData(title = "Москва Европолис", isSelected = false),
                     MallData(title = "Охотный ряд", isSelected = false),
                     MallData(title = "Цум", isSelected = true),
                  ),
                  applyText = "Сохранить"
               )
            },
          onReset = { },
          onApply = { },
          navigationBack = { },
          onOffers = { },
          onClickCheckBox = { })
  }

  /**
   * Lazy list item that only shows a circular progress indicator.
   */
  internal val `lambda$-285476541`: @Composable LazyItemScope.() -> Unit = {
      CircularProgress()
  }
}
