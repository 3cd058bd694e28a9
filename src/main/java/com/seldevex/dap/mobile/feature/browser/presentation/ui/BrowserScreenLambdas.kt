/*
 * Holds Compose lambdas for the browser screen: a preview that renders BrowserScreen with a titled
 * view model and no-op callbacks, and a full-width shimmer placeholder.
 */
package com.seldevex.dap.mobile.feature.browser.presentation.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.seldevex.dap.mobile.feature.browser.presentation.ui.viewModel.BrowserScreenViewModel
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerItemView

internal object BrowserScreenLambdas {

    private val browserScreenPreview: @Composable () -> Unit = {
        val viewModel = BrowserScreenViewModel().apply { setTitle("Постоянные вакансии") }
        BrowserScreen(viewModel = viewModel, navigationBack = {}, onError = { _, _ -> })
    }

    /**
     * The getter builds a new lambda on each read rather than storing one.
     */
    val shimmerPlaceholder: @Composable () -> Unit
        get() = { ShimmerItemView(modifier = Modifier.fillMaxWidth()) }
}
