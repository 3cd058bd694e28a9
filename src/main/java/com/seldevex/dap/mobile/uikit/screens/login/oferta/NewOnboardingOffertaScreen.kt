/*
 * Renders an onboarding step where a toggle beside linked text must be switched on before the
 * continue button is enabled. All content and state come from three view-model flows: the item's
 * strings, the toggle state and a server error message. The screen keeps no state of its own.
 * Switch changes, link taps and button presses go out through callbacks, so the caller must update
 * the view model for the switch and button to change. A non-null error shows an error snackbar
 * over the button and is cleared to null after four seconds.
 */
package com.seldevex.dap.mobile.uikit.screens.login.oferta

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.SnackbarContent
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import com.seldevex.dap.mobile.uikit.onboardingTopBar.OnboardingTopBar
import com.seldevex.dap.mobile.uikit.screens.login.oferta.viewModel.OffertaScreenViewModel
import com.seldevex.dap.mobile.uikit.switches.SwitcherComponent
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.statusBarsBottom
import kotlinx.coroutines.delay

@Composable
fun NewOnboardingOffertaScreen(
    viewModel: OffertaScreenViewModel,
    navigateBack: () -> Unit,
    setToggle: (Boolean) -> Unit,
    navigateNext: () -> Unit,
    navigateBrowser: (String) -> Unit
) {
    // Colors are read from resources through the current Context on each composition and wrapped
    // in Color below. Body text and the non-link part of the toggle text share the same black, and
    // only link spans get a separate color.
    val backgroundActive =
        ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
    val mainTextColor =
        ContextCompat.getColor(LocalContext.current, R.color.color_black)
    val linksColor =
        ContextCompat.getColor(LocalContext.current, R.color.color_black)
    val linksColorLink =
        ContextCompat.getColor(LocalContext.current, R.color.color_barney)

    // Each collectAsState recomposes the screen when its flow emits. The item supplies every
    // visible string, including the links passed to the toggle text.
    val item = viewModel.itemState.collectAsState().value
    val offertaSelected = viewModel.offertaSelectedState.collectAsState().value
    val errorServer = viewModel.errorServerState.collectAsState().value

    // The outer Box lets the button area sit over the bottom of the column instead of being placed
    // after it.
    Box(
        modifier = Modifier
            .statusBarsBottom()
            .fillMaxSize()
            .background(Color(backgroundActive))
            .testTag("OffertaScreen")
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The stage numbers are fixed, so this step always shows as stage four of four.
            OnboardingTopBar(
                title = item.title,
                allStages = 4,
                currentStage = 4,
                stageTitle = item.stepTitle,
                description = item.subtitle,
                navigateBack = navigateBack
            )
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = ComposeConstants.Value16.value.dp,
                        top = ComposeConstants.Value16.value.dp,
                        end = ComposeConstants.Value16.value.dp
                    )
                    .testTag("Description"),
                state = TextState.Small,
                text = item.description,
                color = mainTextColor
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = ComposeConstants.Value16.value.dp,
                        top = ComposeConstants.Value32.value.dp,
                        end = ComposeConstants.Value16.value.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text all the width left after the switch, so long text
                // wraps instead of pushing the switch off screen. A tapped link's string goes
                // straight to navigateBrowser.
                TextContent(
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            end = ComposeConstants.Value16.value.dp
                        )
                        .testTag("OffertaLinks"),
                    state = TextState.Default24,
                    text = item.toggleText,
                    color = linksColor,
                    linkColor = linksColorLink,
                    links = item.links,
                    onLinkClick = {
                        navigateBrowser(it)
                    }
                )
                // The checked value comes only from the view model's state. If setToggle does not
                // update that state, the switch springs back to its old position.
                SwitcherComponent(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .wrapContentHeight()
                        .testTag("OffertaSwitch"),
                    checked = offertaSelected,
                    onCheckedChange = {
                        setToggle(it)
                    },
                    color = R.color.color_purple
                )
            }
        }
        // The snackbar is drawn after the button in the same Box, so it appears on top of the
        // button.
        Box(modifier = Modifier.align(Alignment.BottomCenter)) {
            // enabled follows the toggle state, so navigateNext can only fire while the switch is
            // on.
            ActiveButton(
                text = item.buttonText,
                state = ButtonState.LargePurple,
                enabled = offertaSelected,
                onClick = {
                    navigateNext()
                }
            )
            errorServer?.let {
                SnackbarContent(message = it, state = SnackbarState.Error)
                // The effect is keyed on the message. A different message cancels the running 4000
                // ms timer and starts a new one, while the same message keeps the current timer.
                LaunchedEffect(it){
                    delay(4000)
                    // Setting the error to null removes the snackbar on the next recomposition.
                    viewModel.setErrorServer(null)
                }
            }
        }
    }

    // The handler is always enabled, so the system back press never falls through to default
    // handling and always calls navigateBack, like the top bar.
    BackHandler(true) {
        navigateBack()
    }
}
