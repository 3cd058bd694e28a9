/*
 * Holds two composable lambdas as singleton values. The first renders the mall filter screen from
 * a hardcoded four-mall item with empty callbacks. The second shows a circular progress indicator,
 * and its LazyItemScope receiver means it can only run as content inside a lazy list.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.presentation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.seldevex.dap.mobile.core.domain.entity.models.filters.MallData
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.presentation.ui.data.MarketplaceAllFiltersMallViewModelItem
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.presentation.ui.viewModel.MarketplaceAllFiltersMallViewModelScreen
import com.seldevex.dap.mobile.uikit.progressView.CircularProgress

internal object `ComposableSingletons$MarketplaceAllFiltersMallScreenKt` {
  // Screen shown with sample malls and no-op callbacks
  internal val `lambda$-1550819111`: @Composable () -> Unit = {
      MarketplaceAllFiltersMallScreen(
            MarketplaceAllFiltersMallViewModelScreen().also {
               // setItem runs on the fresh view model before it is handed over, so the screen has
               // data on first render. One mall is preselected so both selected and unselected
               // states appear, and showReset and showApply are left to the item's defaults.
               it.setItem(MarketplaceAllFiltersMallViewModelItem(
                  title = "Все ТЦ",
                  reset = "Сбросить",
                  items = listOf<MallData>(
                     MallData(name = "БЦ Башня Федерации", isSelected = false),
                     MallData(name = "Москва Европолис", isSelected = false),
                     MallData(name = "Охотный ряд", isSelected = false),
                     MallData(name = "Цум", isSelected = true),
                  ),
                  button = "Сохранить"
               ))
            },
          resetAction = { },
          applyAction = { },
          navigationBack = { },
          onLoadMore = { },
          mallClick = { })
  }

  /**
   * The LazyItemScope receiver lets this progress spinner be emitted as a single lazy-list item.
   */
  internal val `lambda$-285476541`: @Composable LazyItemScope.() -> Unit = {
      CircularProgress()
  }
}
