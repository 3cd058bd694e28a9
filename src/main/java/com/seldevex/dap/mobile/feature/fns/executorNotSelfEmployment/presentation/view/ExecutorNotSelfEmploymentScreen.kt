/*
 * Shows a full-screen notice built from the view model's strings state: a close bar, an optional
 * icon, a centered title and description, and two buttons at the bottom. Every text and the image
 * reference come from the same stringsState flow through collectAsState, so a new emission
 * recomposes the screen with the updated values. The screen keeps no state of its own and hands
 * all navigation to the three callbacks its caller passes in. The outer Box layers two columns,
 * one with the content at the top and one with the buttons pinned to the bottom.
 */
package com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.presentation.view.viewModel.ExecutorNotSelfEmploymentViewModelScreen
import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton
import com.seldevex.dap.mobile.uikit.buttons.BorderlessButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun ExecutorNotSelfEmploymentScreen(
    viewModel: ExecutorNotSelfEmploymentViewModelScreen,
    onButtonClick: () -> Unit,
    onInstructionClick: () -> Unit,
    navigationAction: () -> Unit
) {
    // Each of these five reads calls collectAsState on the same flow, so every field reflects the
    // latest emitted strings object, and recomposition follows any change to it.
    val title = viewModel
        .stringsState
        .collectAsState()
        .value
        .title
    val description = viewModel
        .stringsState
        .collectAsState()
        .value
        .description
    val instruction = viewModel
        .stringsState
        .collectAsState()
        .value
        .instruction
    val next = viewModel
        .stringsState
        .collectAsState()
        .value
        .next
    val image = viewModel
        .stringsState
        .collectAsState()
        .value
        .image

    // The testTag strings here and below are how UI tests locate nodes, so renaming one changes
    // what a test has to query.
    Box(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(colorResource(id = R.color.color_white_solid))
            .testTag("ExecutorNotSelfEmploymentScreen"),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is an empty string, so the bar shows only its close control, which runs
            // navigationAction.
            NavigationBar(
                contentState = NavigationBarState.DefaultClose,
                title = "",
                onLeftButtonClick = navigationAction
            )
            // Without an image from the strings the bundled attention icon is shown
            val iconBitmap = if (image.isNotEmpty()) {
                // The loader's result is read through value. That result is nullable, which is why
                // the let below guards it.
                ComposeImageViewLoader.loadImage(image).value
            } else {
                ComposeImageViewLoader.loadImage(R.drawable.attention).value
            }

            // When no bitmap is available, the Image is skipped and the title's 48 dp top padding
            // follows the navigation bar directly.
            iconBitmap?.let {
                Image(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(top = ComposeConstants.Value32.value.dp)
                        .align(Alignment.CenterHorizontally)
                        .testTag("Image"),
                    bitmap = it.asImageBitmap(),
                    contentDescription = ""
                )
            }

            // The title and the description both span the full width with 16 dp side margins and
            // centered text in solid black, taken from the current Context. They differ only in
            // top padding (48 versus 16 dp) and text style (H3 versus Small).
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = ComposeConstants.Value16.value.dp,
                        top = ComposeConstants.Value48.value.dp,
                        end = ComposeConstants.Value16.value.dp
                    )
                    .testTag("Title"),
                text = title,
                textState = TextState.H3,
                textAlignState = AlignState.Center,
                color = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
            )

            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = ComposeConstants.Value16.value.dp,
                        top = ComposeConstants.Value16.value.dp,
                        end = ComposeConstants.Value16.value.dp
                    )
                    .testTag("Text"),
                text = description,
                textState = TextState.Small,
                textAlignState = AlignState.Center,
                color = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
            )
        }
        // Box places its children on top of each other, so this column is drawn over the content
        // column at the bottom center, with 8 dp of bottom padding, rather than laid out after it.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = ComposeConstants.Value8.value.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The instruction button wraps its callback in a lambda, while the next button
            // receives onButtonClick directly. Each one only invokes the caller's callback.
            BorderlessButton(
                buttonText = instruction,
                buttonState = ButtonState.Normal,
                onClick = { onInstructionClick() }
            )
            ActiveBlurButton(
                text = next,
                state = ButtonState.Normal,
                onClick = onButtonClick
            )
        }
    }
}
