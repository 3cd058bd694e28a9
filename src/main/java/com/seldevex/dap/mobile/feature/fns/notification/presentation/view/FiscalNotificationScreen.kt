/*
 * Shows one fiscal notification as a full-screen page: a back bar on top, then a scrolling column
 * with the title, date and body. The title, date and body come from the view model's message state
 * and are redrawn whenever it changes. Both the toolbar back button and the system back gesture
 * call the same navigateBack callback, so they behave alike.
 */
package com.seldevex.dap.mobile.feature.fns.notification.presentation.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.fns.notification.presentation.view.viewModel.FiscalNotificationScreenViewModel
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun FiscalNotificationScreen(
    viewModel: FiscalNotificationScreenViewModel,
    navigateBack: () -> Unit
) {
    // Read through state.value inside the layout, so any new message triggers recomposition of the
    // three texts.
    val state = viewModel.messageState.collectAsState()
    // Colors are resolved as ARGB ints from resources on each composition; only the background
    // wraps its int in Color, while TextContent receives the ints directly.
    val backgroundColor = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
    val dateColor = ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)

    Column(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(Color(backgroundColor))
            .testTag("FiscalNotificationScreen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The bar sits outside the scrolling column, so it stays fixed while the content scrolls.
        NavigationBar(
            state = NavigationBarState.Default,
            onBackClick = navigateBack
        )
        // Padding comes before verticalScroll, so the 16/8 dp inset frames the scroll viewport
        // rather than scrolling with the content.
        Column(
            modifier = Modifier.padding(
                horizontal = ComposeConstants.Value16.value.dp,
                vertical = ComposeConstants.Value8.value.dp
            ).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("FiscalNotificationScreenTitle"),
                state = TextState.LargeBold,
                text = state.value.title,
                color = textColor
            )

            // A 2 dp top gap keeps the date visually tied to the title above it.
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ComposeConstants.Value2.value.dp)
                    .testTag("FiscalNotificationScreenDate"),
                state = TextState.XSSmall,
                text = state.value.date,
                color = dateColor
            )

            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = ComposeConstants.Value8.value.dp
                    )
                    .testTag("FiscalNotificationScreenText"),
                state = TextState.Small,
                text = state.value.text,
                color = textColor
            )
        }
    }

    // Always enabled, so while this screen is composed it takes every system back press and routes
    // it to navigateBack.
    BackHandler(enabled = true) {
        navigateBack()
    }
}
