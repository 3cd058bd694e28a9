package com.seldevex.dap.mobile.uikit.sheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.seldevex.dap.mobile.uikit.R

/**
 * Draws nothing and ignores the given padding, so no sheet inset is applied.
 */
private val sheetContent: @Composable (PaddingValues) -> Unit =
    {
        Box(
            modifier = Modifier,
        ) {
        }
    }
/**
 * Null contentDescription makes accessibility services skip the icon; size fixes it at 24dp.
 */
private val copyIcon: @Composable () -> Unit =
    {
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.bxs_copy_small),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
    }
