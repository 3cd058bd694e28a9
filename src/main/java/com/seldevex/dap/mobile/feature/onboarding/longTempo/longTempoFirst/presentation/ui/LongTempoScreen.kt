/*
 * Draws the onboarding screen from the view model's item state: a centered column holding the
 * title, an optional image and the description over a purple background, with a button pinned at
 * the bottom. The button and the system back gesture only invoke the two lambdas passed in, so the
 * caller decides what navigation happens. Paddings switch between two sets of constants depending
 * on the available height.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.presentation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.presentation.ui.viewModel.LongTempoScreenViewModel
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun LongTempoScreen(
    viewModel: LongTempoScreenViewModel,
    navigationAction: () -> Unit,
    navigationBackAction: () -> Unit
) {
    // collectAsState subscribes to the view model's state, so each new item triggers
    // recomposition; .value reads the current snapshot.
    val item = viewModel.itemState.collectAsState().value
    // Colors are resolved from resources into ARGB ints and wrapped in Color where Compose needs
    // one.
    val color_purple_100 = ContextCompat.getColor(LocalContext.current, R.color.color_purple_100)
    val color_white_solid = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
    // Used only as the horizontal inset of the bottom button column.
    val basePadding = ComposeConstants.Value16.value.dp

    BoxWithConstraints(modifier = Modifier
        .fillMaxSize()
        .background(Color(color_purple_100))
        .statusBars()) {
        // Tighter spacing on screens shorter than 720dp
        val isSmall = maxHeight < ComposeConstants.Value720.value.dp
        // For example, a screen whose maxHeight is below Value720 gets Value32 side padding,
        // Value40 above the title and Value32 above the description; otherwise it gets Value40,
        // Value80 and Value72.
        val horizontalPadding = (if (isSmall) ComposeConstants.Value32 else ComposeConstants.Value40).value.dp
        val topTitlePadding = (if (isSmall) ComposeConstants.Value40 else ComposeConstants.Value80).value.dp
        val topSubTitlePadding = (if (isSmall) ComposeConstants.Value32 else ComposeConstants.Value72).value.dp

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TextContent(
                textState = TextState.SiriusH2,
                textAlign = AlignState.Center,
                text = item.title,
                textColor = color_white_solid,
                modifier = Modifier
                    .padding(start = horizontalPadding, top = topTitlePadding, end = horizontalPadding, bottom = 0.dp))

            // A resource id of zero is never valid, so an imageId of zero or less skips the Image
            // instead of asking painterResource to load it.
            if (item.imageId > 0) {
                Image(painter = painterResource(id = item.imageId),
                    contentDescription = "",
                    modifier = Modifier.padding(top = horizontalPadding))
            }

            TextContent(
                textState = TextState.SiriusTextFieldsLarge,
                textAlign = AlignState.Center,
                text = item.description,
                textColor = color_white_solid,
                modifier = Modifier
                    .padding(start = horizontalPadding, top = topSubTitlePadding, end = horizontalPadding, bottom = 0.dp))
        }

        // This column is aligned inside the BoxWithConstraints on its own, so it sits at the
        // bottom independently of the content column rather than following it.
        Column(
            modifier = Modifier
                .padding(horizontal = basePadding, vertical = horizontalPadding)
                .align(alignment = Alignment.BottomCenter),
            horizontalAlignment = Alignment.Start
        ) {
            ActiveButton(
                text = item.button,
                state = ButtonState.LargePurple,
                backgroundColor = ContextCompat.getColor(LocalContext.current, R.color.color_purple_100),
                textColor = ContextCompat.getColor(LocalContext.current, R.color.color_white_100),
                onClick = {
                    navigationAction()
                }
            )
        }

        // Enabled unconditionally, so every system back press while this screen is composed goes
        // to navigationBackAction instead of the default back behaviour.
        BackHandler(true) {
            navigationBackAction()
        }
    }
}
