/*
 * Renders the phone-number step of login from state that the view model exposes as flows: the
 * phone text, the error flags, whether next is enabled, and the timer text. Edits from the field
 * go out through onPhoneChange, and the field shows the phone flow's value rather than any local
 * copy. Navigation is left to the three callbacks, which are fired by the back button, system
 * back, the keyboard Done action, the next button and the support button. On first composition the
 * field takes focus and the keyboard opens, and the empty-phone snackbar dismisses itself after
 * four seconds.
 */
package com.seldevex.dap.mobile.uikit.screens.login.phoneInput

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.BorderlessButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.SnackbarContent
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import com.seldevex.dap.mobile.uikit.inputs.InputPhone
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.progressView.Progress
import com.seldevex.dap.mobile.uikit.screens.login.phoneInput.data.PhoneInputInfo
import com.seldevex.dap.mobile.uikit.screens.login.phoneInput.viewModel.PhoneInputScreenViewModel
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import kotlinx.coroutines.delay

/**
 * Suppresses the lint check raised by the mutableStateOf call for value below, which is not
 * wrapped in remember and is therefore recreated from the current phone on each recomposition.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun PhoneInputScreen(
    item: PhoneInputInfo,
    progressSteps: Int = 5,
    viewModel: PhoneInputScreenViewModel,
    navigateBack: () -> Unit,
    navigateNext: () -> Unit,
    navigateSupport: () -> Unit,
    onPhoneChange: (String) -> Unit
) {
    // Colours are resolved as ARGB ints from resources, wrapped in Color only where a Compose
    // Color is needed, and passed as raw ints to TextContent.
    val white = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
    val black = ContextCompat.getColor(LocalContext.current, R.color.color_black)
    val grey = ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)

    // Passed to InputPhone as it is, while the other four view-model values are collected so that
    // any emission recomposes the screen.
    val errorState = viewModel.errorInputState
    val errorEmptyState = viewModel.errorEmptyState.collectAsState()
    val nextState = viewModel.nextEnabledState.collectAsState()
    val timerState = viewModel.timerState.collectAsState()
    val phoneState = viewModel.phoneState.collectAsState()

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    val focusRequester = remember { FocusRequester() }
    // Set by the field's onFocusChange and cleared by a tap on the background.
    val phoneInputFocused = remember { mutableStateOf(false) }
    // Paired with indication = null in the background clickable, so tapping empty space clears
    // focus without a ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val phone = phoneState.value

    val value = mutableStateOf(phone)
    val space = ComposeConstants.Value16.value

    // The Box stacks three layers: the top content, a bottom column with the timer and next
    // button, and a bottom row for the snackbar. The snackbar row is declared last, so it draws
    // over the button column.
    Box(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(Color(white))
            .testTag("phoneInputScreen")
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    focusManager.clearFocus()
                    phoneInputFocused.value = false
                })
    ) {

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The support slot is filled with a progress indicator, not a button; support is
            // reached through the optional button further down.
            NavigationBar(
                state = NavigationBarState.PhoneInput,
                onBackButtonClicked = navigateBack,
                supportButton = {
                    Box(
                        modifier = Modifier
                            .padding(end = ComposeConstants.Value56.value.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // Shows the first of progressSteps steps; with the default 5 the value is
                        // 1f / 5 = 0.2. remember has no key, so a later change to progressSteps
                        // does not update the bar.
                        val progress = remember { mutableFloatStateOf(1f / progressSteps) }
                        Progress(progress = progress)
                    }
                }
            )

            // Only this inner column scrolls, so the navigation bar stays fixed while the title,
            // field, text and support button scroll when they are taller than the space.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                TextContent(
                    state = TextState.H3,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = space.dp, vertical = 0.dp)
                        .testTag("Title"),
                    text = item.title,
                    textColor = black
                )

                // On each edit, change clears both error flags before forwarding the text, so a
                // shown error or snackbar disappears as soon as the user types. Done on the
                // keyboard calls navigateNext directly and does not check nextState.
                InputPhone(
                    modifier = Modifier
                        .padding(top = space.dp)
                        .focusRequester(focusRequester)
                        .testTag("phoneInputField"),
                    label = item.phoneLabel,
                    text = phone,
                    error = errorState,
                    keyboardActions = KeyboardActions(
                        onDone = { navigateNext() }
                    ),
                    onClearClick = {},
                    onFocusChange = { phoneInputFocused.value = it },
                    change = {
                        value.value = it
                        viewModel.setError(false)
                        viewModel.setErrorEmpty(false)
                        onPhoneChange.invoke(it)
                    }
                )

                // The optional text and support button are left out entirely when their strings
                // are empty.
                if (item.text.isNotEmpty()) {
                    TextContent(
                        state = TextState.Small,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = space.dp, vertical = 0.dp)
                            .testTag("Text"),
                        text = item.text,
                        textColor = black
                    )
                }

                if (item.supportButton.isNotEmpty()) {
                    BorderlessButton(
                        modifier = Modifier
                            .padding(space.dp),
                        text = item.supportButton,
                        state = ButtonState.Normal,
                        testTag = "phoneInputSupportButton"
                    ) {
                        navigateSupport.invoke()
                    }
                }
            }
        }

        // Aligned to the bottom of the Box, so it overlays the scrolling content, not placed after
        // it.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The timer text appears only while next is disabled and disappears as soon as the
            // view model enables the button.
            if (!nextState.value) {
                TextContent(
                    state = TextState.Small,
                    alignState = AlignState.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = ComposeConstants.Value32.value.dp, vertical = space.dp
                        ),
                    text = timerState.value,
                    textColor = grey
                )
            }
            // enabled follows nextState, so taps do nothing until the view model emits true.
            ActiveButton(
                modifier = Modifier
                    .padding(space.dp),
                button = item.nextButton,
                state = ButtonState.Normal,
                enabled = nextState.value,
                testTag = "phoneInputNextButton",
            ) {
                navigateNext.invoke()
            }
        }

        // Sits 6 dp above the bottom edge, over the next button, and is empty unless the
        // empty-phone flag is set.
        Row(
            modifier = Modifier
                .padding(bottom = ComposeConstants.Value6.value.dp)
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            if (errorEmptyState.value) {

                Column {
                    SnackbarContent(
                        state = SnackbarState.Error,
                        text = item.phoneError,
                        testTag = "phoneInputSnackbar",
                        showIcon = true,
                    )
                }
                // Hide the empty-phone error after a few seconds
                LaunchedEffect(errorEmptyState) {
                    // The effect starts when the snackbar enters composition and is cancelled if
                    // the flag turns false sooner, since the block then leaves composition. The
                    // key is the State holder, not its value, so a repeated true while the
                    // snackbar is showing does not restart the 4000 ms countdown.
                    delay(4000)
                    // Clearing the flag removes the snackbar on the next recomposition.
                    viewModel.setErrorEmpty(false)
                }
            }
        }
    }

    // Focus the phone field and open the keyboard on first composition
    LaunchedEffect(Unit) {
        // The 100 ms pause lets the focus request take effect before the keyboard is asked to
        // show; if no keyboard controller is available, show is skipped through the safe call.
        focusRequester.requestFocus()
        delay(100)
        keyboardController?.show()
    }

    // Always enabled, so system back takes the same path as the navigation bar's back button
    // rather than the default back behaviour.
    BackHandler(true) {
        navigateBack()
    }
}
