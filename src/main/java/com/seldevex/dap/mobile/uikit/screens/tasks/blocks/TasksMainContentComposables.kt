/*
 * Holds a lazy-list item lambda that draws only a circular progress indicator, using nothing from
 * its scope.
 */
package com.seldevex.dap.mobile.uikit.screens.tasks.blocks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.seldevex.dap.mobile.uikit.progressView.CircularProgress

val tasksMainContentProgress: @Composable LazyItemScope.() -> Unit = {
    CircularProgress()
}
