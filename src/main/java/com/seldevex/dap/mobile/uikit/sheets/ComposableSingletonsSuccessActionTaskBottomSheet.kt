package com.seldevex.dap.mobile.uikit.sheets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Empty content placed inside padded container slots.
internal val emptySuccessActionTaskContent: @Composable (PaddingValues) -> Unit =
    { _: PaddingValues ->
  Box(modifier = Modifier, contentAlignment = Alignment.TopStart, content = {  })
}
