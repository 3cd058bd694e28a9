/*
 * Shows the page at the view model's link in a WebView below a navigation bar titled from the view
 * model, and lays a shimmer over it while the view model reports loading. BrowserScreen collects
 * the title and loading state and builds the layout. BrowserContent collects the link, headers and
 * loading state, creates the WebView once, and reloads it whenever the link or headers change. The
 * WebView client calls setLoading(false) when a page completes, which hides the shimmer and
 * restores full opacity, and it passes HTTP errors out through onError.
 */
package com.seldevex.dap.mobile.feature.browser.presentation.ui

import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.browser.presentation.ui.viewModel.BrowserScreenViewModel
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerView
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.statusBars

/**
 * Composable function that renders a web browser screen with a navigation bar.
 * @param viewModel The BrowserScreenViewModel used for managing data and state.
 * @param navigationBack Callback for navigating back to the previous screen.
 * @param onError Callback invoked with the request URL and response when the page reports an HTTP error.
 */
@Composable
fun BrowserScreen(
    viewModel: BrowserScreenViewModel,
    navigationBack: () -> Unit,
    onError: (String?, WebResourceResponse?) -> Unit = { _, _ -> },
) {
    val name: String? by viewModel.titleState.collectAsState()
    val isLoading by viewModel.loadingData.collectAsState()
    // The color resource is resolved through the current Compose context at composition time.
    val whiteColor =ContextCompat.getColor(LocalContext.current, R.color.color_white)
    // The value of ComposeConstants.Value16 is wrapped as Dp and used as the top gap between the
    // bar and the page.
    val padding = Dp(ComposeConstants.Value16.value)

    Column(
        Modifier
            .statusBars()
            .fillMaxSize()
            .background(color = Color(whiteColor))
            .testTag("BrowserScreen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment =  Alignment.Start,
    ) {
        NavigationBar(
            state = NavigationBarState.Default,
            title = name,
            onBackClick = navigationBack)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = padding)
                .background(Color.White)
        ) {
            // Render the webView
            BrowserContent(viewModel = viewModel, navigationLMSStatus = onError)
            // Render the shimmer
            if(isLoading) {
                // This is drawn after BrowserContent in the same Box, so the shimmer sits on top
                // of the WebView for as long as isLoading is true.
                BrowserShimmerContent(
                )
            }
        }
    }
    // This handler is always enabled, so system back always calls navigationBack instead of
    // stepping back through the WebView's history.
    BackHandler(enabled = true) {
        navigationBack()
    }
}

/**
 * Composable function to render a shimmer placeholder while the page is loading.
 */
@Composable
private fun BrowserShimmerContent() {
    // shimmerContent is empty, so only the animated fill between 0.8 and 0.3 alpha is shown.
    ShimmerView(
        modifier = Modifier.fillMaxSize(),
        darkColorRes = R.color.color_white_solid,
        startAlpha = 0.8f,
        endAlpha = 0.3f,
        shimmerContent = {}
    )
}

/**
 * Composable function to render a WebView that fades while the page is loading.
 *
 * @param viewModel The ViewModel used to provide the WebView content data.
 * @param navigationLMSStatus Callback invoked with the request URL and response on HTTP errors.
 */
@Composable
private fun BrowserContent(viewModel: BrowserScreenViewModel, navigationLMSStatus: (String?, WebResourceResponse?) -> Unit) {
    val link: String by viewModel.linkState.collectAsState()
    val headers: Map<String, String> by viewModel.headersState.collectAsState()
    val isLoading by viewModel.loadingData.collectAsState()
    // remember keeps a single float state across recompositions. Its initial value comes from
    // isLoading at first composition only, and later changes arrive through the effect below.
    val alpha = remember { mutableFloatStateOf(if (isLoading) 0.1f else 1f) }

    // This effect restarts on every change of isLoading: true sets the WebView nearly transparent
    // (0.1) under the shimmer, and false sets it fully opaque (1).
    LaunchedEffect(isLoading) {
        alpha.floatValue = if (isLoading) 0.1f else 1f
    }

    // factory builds the WebView only once, while update runs on recompositions and decides
    // whether a new load is needed.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                settings.apply {
                    // JavaScript and DOM storage are enabled for the loaded page.
                    javaScriptEnabled = true
                    loadWithOverviewMode = true
                    useWideViewPort = true
                    domStorageEnabled = true
                }
                webChromeClient = WebChromeClient()
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        // Loading is cleared only when the view reports progress 100. At any other
                        // value the shimmer and the 0.1 alpha stay in place.
                        if (view?.progress == 100) {
                            // Set loading to false in the ViewModel
                            viewModel.setLoading(false)
                        }
                    }

                    override fun onReceivedHttpError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        errorResponse: WebResourceResponse?
                    ) {
                        // WebViewClient reports HTTP errors for subresources as well as the main
                        // page, so this callback can fire several times for one load.
                        navigationLMSStatus(request?.url?.toString(), errorResponse)
                        super.onReceivedHttpError(view, request, errorResponse)
                    }

                    // Returning false lets the WebView itself load every URL the page navigates
                    // to.
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) = false
                }
                // The Pair stored in tag records the link and headers that were loaded. Because
                // Pair equality compares both values, update reloads only when either one differs.
                tag = link to headers
                loadUrl(link, headers)
            }
        },
        modifier = Modifier
            .fillMaxSize()
            .alpha(alpha.floatValue)
            .testTag("BrowserScreenWebView"),
        update = { webView ->
            val request = link to headers
            if (webView.tag != request) {
                // The tag is set before loading, so a later recomposition with the same link and
                // headers does not load the page again.
                webView.tag = request
                webView.loadUrl(link, headers)
            }
        }
    )
}
