/*
 * Renders one step of a multi-step flow: a progress bar, a title, a description, a linked consent
 * text with a switch, and a bottom button. Content, switch state and a server error come from
 * three view-model StateFlows, and every user action goes out through the callbacks. The switch
 * and button only reflect offertaSelectedState, so the screen changes only once that state changes
 * after setToggle is called. The one direct write to the view model clears the error four seconds
 * after it is shown.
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
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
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
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.progressView.Progress
import com.seldevex.dap.mobile.uikit.screens.login.oferta.data.OffertaItem
import com.seldevex.dap.mobile.uikit.screens.login.oferta.viewModel.OffertaScreenViewModel
import com.seldevex.dap.mobile.uikit.switches.SwitcherComponent
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.statusBars
import kotlinx.coroutines.delay

/**
 * viewModel: es el responsable de la lógica de la pantalla. Básicamente comunica los datos con la pantalla.
 * Las demás variables son los callbacks para la navegación y para el funcionamiento de la vista.
 */
@Composable
public fun OffertaScreen(
    viewModel: OffertaScreenViewModel,
    steps: Int = 5,
    navigateBack: () -> Unit,
    setToggle: (Boolean) -> Unit,
    navigateNext: () -> Unit,
    navigateBrowser: (String) -> Unit
) {
    // These are resolved as ARGB ints on each recomposition. Only the background wraps one in
    // Color, while TextContent takes the raw ints.
    val color_white = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
    val color_black = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
    val colorBlackTrans = ContextCompat.getColor(LocalContext.current, R.color.color_black)
    val colorTextBlack = ContextCompat.getColor(LocalContext.current, R.color.color_black)
    val colorBarneyShadow = ContextCompat.getColor(LocalContext.current, R.color.color_barney)

    // collectAsState subscribes to the flow, so each new emission recomposes this screen with the
    // latest value.
    val item: OffertaItem = viewModel.itemState.collectAsState().value
    val offertaSelected: Boolean = viewModel.offertaSelectedState.collectAsState().value
    // Null means no error and hides the snackbar. Any non-null text shows it and starts the timed
    // clearing below.
    val errorServer: String? = viewModel.errorServerState.collectAsState().value

    Box(modifier = Modifier
        .statusBars()
        .fillMaxSize()
        .background(color = Color(color_white))
        .testTag("OffertaScreen")
    ){
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            NavigationBar(
                state = NavigationBarState.Default,
                leftAction = navigateBack,
                centerContent = {
                    Box(modifier = Modifier.padding(
                        end = ComposeConstants.Value56.value.dp
                    )){
                        // Esta pantalla es el paso 3 del total de pasos
                        val progressPercentage = remember {
                            // With the default of 5 steps this gives 3f/5 = 0.6. Because remember
                            // has no key, a later change to steps keeps the first value. Zero
                            // steps gives Infinity through float division, not an exception.
                            mutableFloatStateOf((3f/steps))
                        }
                        Progress(progress = progressPercentage)
                    }
                })

            TextContent(
                modifier = Modifier.fillMaxWidth().padding(start = ComposeConstants.Value16.value.dp, top = ComposeConstants.Value16.value.dp, end = ComposeConstants.Value16.value.dp).testTag("Title"),
                state = TextState.H3,
                text = item.title,
                color = color_black
            )

            TextContent(
                modifier = Modifier.fillMaxWidth().padding(start = ComposeConstants.Value16.value.dp, top = ComposeConstants.Value16.value.dp, end = ComposeConstants.Value16.value.dp).testTag("Description"),
                state = TextState.Small,
                text = item.description,
                color = colorBlackTrans
            )

            Row(
                modifier = Modifier.fillMaxWidth().padding(start = ComposeConstants.Value16.value.dp, top = ComposeConstants.Value32.value.dp, end = ComposeConstants.Value16.value.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text all row width left after the switch. A tapped link
                // passes its string straight to navigateBrowser.
                TextContent(
                    modifier = Modifier.weight(1f).padding(end = ComposeConstants.Value16.value.dp).testTag("OffertaLinks"),
                    state = TextState.Default24,
                    text = item.toggleText,
                    color = colorTextBlack,
                    linkColor = colorBarneyShadow,
                    links = item.links,
                    onLinkClick = { navigateBrowser(it) }
                )
                // Aligning to Top overrides the row's CenterVertically, so the switch lines up
                // with the first line of a multi-line text.
                SwitcherComponent(
                    modifier = Modifier.align(Alignment.Top).wrapContentHeight().testTag("OffertaSwitch"),
                    checked = offertaSelected,
                    onCheckedChange = { setToggle(it) }
                )
            }
        }

        // This Box sits over the bottom of the outer Box, on top of the column rather than below
        // it. The snackbar is drawn after the button, so it overlays it.
        Box(modifier = Modifier.align(Alignment.BottomCenter)) {
            // The button can only be pressed while the switch is on, so navigateNext is never
            // called without the consent selected.
            ActiveButton(
                text = item.buttonText,
                state = ButtonState.Normal,
                enabled = offertaSelected,
                onClick = { navigateNext() }
            )
            if (errorServer != null) {
                SnackbarContent(
                    message = errorServer,
                    state = SnackbarState.Error,
                    showIcon = true
                )
                // El error del servidor se limpia tras mostrar el snackbar
                val snackbarDelay = 4000L
                // Keyed on the message, the timer restarts when a different error arrives. For an
                // error at 0 ms that is replaced at 2000 ms, the clearing happens at 6000 ms. When
                // errorServer turns null, this block leaves composition and any pending delay is
                // cancelled.
                LaunchedEffect(errorServer) {
                    delay(snackbarDelay)
                    // Setting null removes the snackbar on the next recomposition and ends this
                    // effect.
                    viewModel.setErrorServer(null)
                }
            }
        }
    }

    // The system back gesture is always intercepted and routed to the same navigateBack used by
    // the navigation bar.
    BackHandler(enabled = true) {
        navigateBack()
    }
}
