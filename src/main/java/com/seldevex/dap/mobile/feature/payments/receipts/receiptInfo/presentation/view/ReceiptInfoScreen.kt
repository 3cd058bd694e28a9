/*
 * Shows one receipt. It collects the view model's receipt state and draws a navigation bar whose
 * share action passes on the receipt's image string. Below that is a scrolling column with the
 * receipt image, drawn only when that string is non-empty, and a tappable caption that passes on
 * the receipt id. Both the bar's back arrow and the system back press go to navigateBack.
 */
package com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.presentation.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.presentation.view.viewModel.ReceiptInfoScreenViewModel
import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.data.MenuAction
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun ReceiptInfoScreen(
    button: String,
    viewModel: ReceiptInfoScreenViewModel,
    navigateShare: (String) -> Unit,
    navigateCancellation: (Int) -> Unit,
    navigateBack: () -> Unit
) {
    // collectAsState recomposes the screen on each emission of receiptState; the click lambdas
    // read state.value when they run, so they act on the latest receipt rather than the one from
    // first composition.
    val state = viewModel.receiptState.collectAsState()
    val context = LocalContext.current
    // Colours are resolved from Android resources as ARGB ints; the background wraps the int in
    // Color, while TextContent receives the int directly.
    val colorBackground = ContextCompat.getColor(context, R.color.color_white_solid)
    val colorDarkGray = ContextCompat.getColor(context, R.color.color_gray_dark)

    Column(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(Color(colorBackground))
            .testTag("ReceiptInfoScreen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The only menu action shares state.value.image, passing it along unchanged even when it
        // is still empty.
        NavigationBar(
            navigationBarState = NavigationBarState.Default,
            actions = listOf(
                MenuAction(
                    icon = R.drawable.ic_filtered_share,
                    action = {
                        navigateShare(state.value.image)
                    }
                )
            ),
            onBackPressed = navigateBack
        )

        Column(
            modifier = Modifier
                .verticalScroll(state = rememberScrollState())
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        )
        {
            // Loading is skipped for an empty image string; otherwise the loader's current value
            // is read, and while either path yields null no Image is emitted.
            val bitmap = if (state.value.image.isNotEmpty()) {
                ComposeImageViewLoader.loadUrl(state.value.image).value
            } else null

            bitmap?.let {
                Image(
                    bitmap = it.asImageBitmap(),
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillWidth
                )
            }

            // The label text comes from the caller, and tapping anywhere in its full-width, padded
            // area calls navigateCancellation with state.value.id.
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = ComposeConstants.Value32.value.dp,
                        horizontal = ComposeConstants.Value16.value.dp
                    )
                    .clickable {
                        navigateCancellation(state.value.id)
                    },
                text = button,
                textState = TextState.Small,
                textAlign = AlignState.Center,
                textColor = colorDarkGray,
                )
        }
    }

    // Because it is always enabled, the system back press is intercepted and sent to the same
    // navigateBack callback the navigation bar uses.
    BackHandler(enabled = true) {
        navigateBack()
    }
}
