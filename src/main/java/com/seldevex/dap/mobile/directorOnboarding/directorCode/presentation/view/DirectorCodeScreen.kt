/*
 * Renders the director code entry screen, taking its texts from DirectorCodeScreenData and keeping
 * the typed code and error flags in DirectorCodeScreenViewModel. Each edit of the input clears
 * both error flags and then stores the new value through setCode. The main button passes the
 * stored code to navigateCode, and this screen does no check of it. The close button, system back,
 * focus on the input, the support button and the link button each call the navigation lambda
 * passed in for them. While the empty-code flag is set, an error snackbar shows at the bottom
 * until a four-second effect clears the flag.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.view.data.DirectorCodeScreenData
import com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.view.viewModel.DirectorCodeScreenViewModel
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.BorderlessButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.SnackbarContent
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import com.seldevex.dap.mobile.uikit.inputs.Input
import com.seldevex.dap.mobile.uikit.inputs.state.InputKeyboardState
import com.seldevex.dap.mobile.uikit.inputs.state.InputLengthState
import com.seldevex.dap.mobile.uikit.inputs.state.InputState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import kotlinx.coroutines.delay

/**
 * The navigation lambdas are only called here, never stored; navigateCode gets the code as it
 * stands at the moment of the click.
 */
@Composable
fun DirectorCodeScreen(
    item: DirectorCodeScreenData,
    viewModel: DirectorCodeScreenViewModel,
    navigateBack: () -> Unit,
    navigateSupport: () -> Unit,
    navigateLink: () -> Unit,
    navigateCode: (String) -> Unit,
    navigateInput: () -> Unit
) {
    // Colours are resolved as ARGB ints from the uikit resources; the background wraps its int in
    // Color, while TextContent takes the raw int.
    val colorBackground = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
    val colorText = ContextCompat.getColor(LocalContext.current, R.color.color_black)

    val padding16 = ComposeConstants.Value16.value.dp
    val padding8 = ComposeConstants.Value8.value.dp

    // The input error is passed to Input as read, while the next two values are collected as
    // Compose state so that their changes recompose this screen.
    val error = viewModel.errorInputState
    val errorEmpty = viewModel.errorEmptyState.collectAsState()
    val code = viewModel.codeState.collectAsState()

    // The Box stacks three layers: the scrolling content, the buttons pinned to the bottom, and
    // the snackbar row, which is declared last and so drawn above the buttons.
    Box(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(color = Color(colorBackground))
            .testTag("DirectorCodeScreen"),
        contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            NavigationBar(
                navigationBarState = NavigationBarState.DefaultClose,
                onClick = navigateBack
            )
            // The 144dp bottom padding lets the last items scroll up clear of the buttons that
            // overlay the bottom of the Box.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = ComposeConstants.Value144.value.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                TextContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = padding16)
                        .testTag("DirectorCodeTitle"),
                    textState = TextState.H3,
                    text = item.title,
                    color = colorText
                )
                TextContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = padding16)
                        .padding(top = padding16, bottom = padding8)
                        .testTag("DirectorCodeText"),
                    textState = TextState.Small,
                    text = item.text,
                    color = colorText
                )
                // Edits first clear the input error and the empty-code error, then store the
                // value, so an error from an earlier entry goes away as soon as the user types.
                Input(
                    modifier = Modifier
                        .padding(top = padding8)
                        .testTag("DirectorCodeInputText"),
                    text = "",
                    label = item.textInput,
                    error = error,
                    stateInput = InputState.SingleClear,
                    stateKeyboard = InputKeyboardState.Code,
                    stateLength = InputLengthState.Unspecified,
                    onFocus = { navigateInput() },
                    onValueChange = {
                        viewModel.setError(false)
                        viewModel.setErrorEmpty(false)
                        viewModel.setCode(it) }
                )
                BorderlessButton(
                    modifier = Modifier.padding(horizontal = padding16, vertical = padding8),
                    text = item.textSupportLink,
                    state = ButtonState.Normal,
                    stateId = "DirectorCodeSupportText",
                    onClick = navigateSupport
                )
            }
        }
        // This column sits at the bottom of the Box, outside the scrolling column, so the buttons
        // stay in place while the content scrolls beneath them.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ActiveButton(
                modifier = Modifier
                    .padding(horizontal = padding16)
                    .padding(top = padding16),
                text = item.textButton,
                state = ButtonState.Normal,
                tag = "DirectorCodeButtonText",
                onClick = { navigateCode(code.value) }
            )
            BorderlessButton(
                modifier = Modifier.padding(padding16),
                text = item.textLink,
                state = ButtonState.Normal,
                stateId = "DirectorCodeLinkText",
                onClick = navigateLink
            )
        }
        // The 6dp bottom padding places the snackbar near the bottom edge, over the lower part of
        // the button column.
        Row(
            modifier = Modifier
                .padding(bottom = ComposeConstants.Value6.value.dp)
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // There is only one branch, so nothing is drawn in this row while the empty-code flag
            // is false.
            when {
                errorEmpty.value -> {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start) {
                        SnackbarContent(
                            text = item.textSnackbar,
                            state = SnackbarState.Error,
                            tag = "DirectorCodeInputSnackbar"
                        )
                    }
                    // Hide the empty-code snackbar again after a short delay
                    LaunchedEffect(errorEmpty) {
                        // The key is the same State object on every recomposition, so the effect
                        // starts when this branch enters composition and is cancelled when it
                        // leaves. For example, if the flag is set at 0 ms, it is cleared at 4000
                        // ms; if the user types at 1000 ms, the flag goes false, the branch
                        // leaves, and the pending delay is cancelled.
                        delay(4000)
                        viewModel.setErrorEmpty(false)
                    }
                }
            }
        }
    }
    // System back is always intercepted and does the same as the close button in the navigation
    // bar.
    BackHandler(enabled = true) {
        navigateBack()
    }
}
