/*
 * Holds one lazy-list item lambda that draws CircularProgress, so lists can pass it as a progress
 * row.
 */
package com.seldevex.dap.mobile.uikit.screens.vacancies.blocks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.seldevex.dap.mobile.uikit.progressView.CircularProgress

internal val progressItem: @Composable LazyItemScope.() -> Unit = {
    CircularProgress()
}
