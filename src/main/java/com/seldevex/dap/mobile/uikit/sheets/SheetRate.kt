package com.seldevex.dap.mobile.uikit.sheets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Renders an empty Box and ignores the padding passed in.
 */
private val sheetRateContent: @Composable (PaddingValues) -> Unit =
    {
        Box(
            modifier = Modifier,
        ) {
        }
    }
