/*
 * Holds a single shared composable lambda that takes PaddingValues, ignores them, and fills all
 * available space with an empty Box; as an object field, the same lambda instance is used by every
 * caller.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object `ComposableSingletons$MarketplaceSheetKt` {
  // Full-size overlay that swallows clicks so nothing beneath it reacts
  internal val `lambda$392722325`: @Composable (PaddingValues) -> Unit = {
      Box(
        modifier = Modifier
          .fillMaxSize()
          .clickable(
            onClick = {  },
          ),
      ) {
      }
  }
}
