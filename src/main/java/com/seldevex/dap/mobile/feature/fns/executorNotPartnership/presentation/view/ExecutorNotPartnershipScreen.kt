/*
 * Renders a full-screen Compose page whose title, description and button label come from the view
 * model's strings state, while taps go to callbacks supplied by the caller. Data flows one way:
 * the view model's flow is collected into a snapshot, and its three strings are placed into text
 * and button widgets. The navigation bar's close action and the bottom button each forward to
 * their own lambda, so the screen holds no navigation logic itself.
 */
package com.seldevex.dap.mobile.feature.fns.executorNotPartnership.presentation.view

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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.fns.executorNotPartnership.presentation.view.viewModel.ExecutorNotPartnershipViewModelScreen
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Both callbacks are invoked as they are, without arguments, so the caller decides what closing
 * and confirming mean.
 */
@Composable
fun ExecutorNotPartnershipScreen(
    viewModel: ExecutorNotPartnershipViewModelScreen,
    onButtonClick: () -> Unit,
    navigationAction: () -> Unit
) {
    // Calling collectAsState without an initial value reads the StateFlow's current value, and
    // each new emission triggers recomposition, so the title, description and button text update
    // in place.
    val state = viewModel.stringsState.collectAsState().value

    val title = state.title
    val description = state.description
    val button = state.button

    // The Box stacks its two Columns over each other: the content column starts at the top-left
    // and the button column is aligned to the bottom, so a long description can run under the
    // button instead of pushing it down.
    Box(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(colorResource(id = R.color.color_white_solid))
            .testTag("ExecutorNotPartnershipScreen"),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            NavigationBar(
                type = NavigationBarState.DefaultClose,
                title = "",
                navigationAction = navigationAction
            )

            // The image is centred with its own align modifier because the surrounding column
            // aligns children to Start; it sits 32 dp below the navigation bar.
            Image(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = ComposeConstants.Value32.value.dp)
                    .align(Alignment.CenterHorizontally).testTag("Image"),
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_passport_start_screen),
                contentDescription = ""
            )

            // The color is resolved from the current Context into the Int that
            // ContextCompat.getColor returns, and that Int is what TextContent receives.
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = ComposeConstants.Value16.value.dp,
                        top = ComposeConstants.Value48.value.dp,
                        end = ComposeConstants.Value16.value.dp
                    ).testTag("Title"),
                state = TextState.H3,
                alignState = AlignState.Center,
                text = title,
                color = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid),
            )

            // This uses the same 16 dp side padding as the title but only 16 dp on top, against 48
            // dp above the title, so the description sits closer to the title than the title sits
            // to the image.
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = ComposeConstants.Value16.value.dp,
                        top = ComposeConstants.Value16.value.dp,
                        end = ComposeConstants.Value16.value.dp
                    ).testTag("Text"),
                state = TextState.Small,
                alignState = AlignState.Center,
                text = description,
                color = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid),
            )
        }

        // The 8 dp bottom padding lifts the button off the lower edge of the full-size Box.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = ComposeConstants.Value8.value.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The trailing lambda is the click handler, and it forwards straight to onButtonClick.
            // The button is always drawn in the Normal state, whatever the strings contain.
            ActiveBlurButton(
                state = ButtonState.Normal,
                text = button,
            ) {
                onButtonClick()
            }
        }
    }
}
