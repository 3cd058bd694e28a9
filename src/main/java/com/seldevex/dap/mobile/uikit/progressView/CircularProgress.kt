/*
 * Shows an indeterminate Material spinner centred in a padded full-width box, so it can be placed
 * as one row of a list, as the marketplace list does for its loaders.
 */
package com.seldevex.dap.mobile.uikit.progressView

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R

/**
 * The kit's loading spinner, centred in a full-width row.
 */
@Composable
fun CircularProgress(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, then full width and 16 dp padding on every side, which
    // makes the row 32 + 2 × 16 = 64 dp tall.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // No progress value is passed, so the indicator spins without end. Its colour is read from
        // color_barney on every composition.
        CircularProgressIndicator(
            modifier = Modifier.size(32.dp),
            color = Color(ContextCompat.getColor(LocalContext.current, R.color.color_barney)),
            strokeWidth = 3.dp
        )
    }
}
