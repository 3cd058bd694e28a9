/*
 * Renders the phone-number step of onboarding as a Compose screen, driven by a
 * PhoneInputScreenViewModel and by navigation callbacks from the caller. The view model's flows
 * (empty-error flag, next-enabled flag, timer text, phone value) are collected as state, so any
 * emission recomposes the screen, while its input error value is passed to the field as it is.
 * Typed text goes out through onPhoneChange as both error flags are reset, and the field reads the
 * phone back from the view model. A local focus flag ties the field, the top bar and background
 * taps together, and the back gesture, top bar and keyboard Done call the given callbacks.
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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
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
import com.seldevex.dap.mobile.uikit.onboardingTopBar.OnboardingTopBar
import com.seldevex.dap.mobile.uikit.screens.login.phoneInput.data.PhoneInputInfo
import com.seldevex.dap.mobile.uikit.screens.login.phoneInput.viewModel.PhoneInputScreenViewModel
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.statusBarsBottom
import com.seldevex.dap.mobile.uikit.utils.statusBarsTop
import com.seldevex.dap.mobile.uikit.utils.compose.AnimationVisibility
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import kotlinx.coroutines.delay

/**
 * The lint suppression covers the mutableStateOf below that is not wrapped in remember, so that
 * state is created anew, seeded from phoneState, on each recomposition.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun NewOnboardingPhoneInputScreen(
    item: PhoneInputInfo,
    viewModel: PhoneInputScreenViewModel,
    navigateBack: () -> Unit,
    navigateNext: () -> Unit,
    navigateSupport: () -> Unit,
    onPhoneChange: (String) -> Unit,
) {
    // Colors are read from resources as ARGB ints on every recomposition and wrapped in Color only
    // where a Compose Color is required.
    var textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black)
    val colorWhite = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
    val colorGray = ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)

    // Unlike the values below, this one is not collected from a flow, so InputPhone receives it in
    // whatever form the view model exposes it.
    val errorInputState = viewModel.errorInputState
    val errorEmptyState = viewModel.errorEmptyState.collectAsState()
    val nextEnabledState = viewModel.nextEnabledState.collectAsState()
    val timerState = viewModel.timerState.collectAsState()
    val phoneState = viewModel.phoneState.collectAsState()

    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // Written by the field's focus callback and by the background tap, this flag drives the top
    // bar visibility and the top spacer.
    val isFocused = remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    var phoneInputFieldDataState = mutableStateOf(phoneState.value)
    val paddingSize6 = ComposeConstants.Value6.value.dp
    val paddingSize16 = ComposeConstants.Value16.value.dp
    val paddingSize24 = ComposeConstants.Value24.value.dp
    val paddingSize32 = ComposeConstants.Value32.value.dp

    // The clickable background has no indication and its own interaction source, so a tap on any
    // empty area clears keyboard focus without a ripple, and the focus flag is reset by hand as
    // well.
    Box(
        modifier = Modifier
            .statusBarsBottom()
            .fillMaxSize()
            .background(Color(colorWhite))
            .testTag("phoneInputScreen")
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    focusManager.clearFocus();
                    isFocused.value = false
                }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AnimationVisibility(isFocused) {
                // The step position is fixed at 3 of 4 here rather than taken from item.
                OnboardingTopBar(
                    titleScreen = item.title,
                    currentStep = 3,
                    maxStep = 4,
                    title = item.stepTitle,
                    descTitle = item.stepCountTitle,
                    navigateBack = navigateBack,
                )
            }
            //Content Screen
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // When the field is focused, a spacer carrying the statusBarsTop modifier is
                // placed at the top of the scrolling content.
                if (isFocused.value) {
                    Spacer(
                        modifier = Modifier
                            .statusBarsTop()
                    )
                }
                //Text
                if (item.text.isNotEmpty()) {
                    TextContent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = paddingSize16)
                            .padding(top = paddingSize24)
                            .testTag("Text"),
                        textState = TextState.Small,
                        alignState = AlignState.Center,
                        text = item.text,
                        textColor = textColor
                    )
                }
                //phone Input
                InputPhone(
                    modifier = Modifier
                        .padding(top = paddingSize16)
                        .focusRequester(focusRequester)
                        .testTag("phoneInputField"),
                    text = phoneState.value,
                    label = item.phoneLabel,
                    error = errorInputState,
                    keyboardActions = KeyboardActions(
                        onDone = { navigateNext.invoke() }
                    ),
                    change = {
                        phoneInputFieldDataState.value = it
                        viewModel.setError(false)
                        viewModel.setErrorEmpty(false)
                        onPhoneChange.invoke(it)
                    },
                    onFocusChange = {
                        isFocused.value = it
                    },
                    onClearClick = {}
                )
                //SupportButton
                if (item.supportButton.isNotEmpty()) {
                    // The support button is left out when its label is empty, the same rule used
                    // for the intro text above.
                    BorderlessButton(
                        modifier = Modifier
                            .padding(paddingSize16),
                        title = item.supportButton,
                        action = navigateSupport,
                        buttonState = ButtonState.Normal,
                        testTag = "phoneInputSupportButton"
                    )
                }
            }
        }

        // This column and the snackbar row are both aligned to the bottom centre of the Box, and
        // the row is declared later, so the snackbar is drawn over the timer and the Next button.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //Timer text
            if (!nextEnabledState.value) {
                // The timer text shows only while Next is disabled, so it disappears the moment
                // nextEnabledState turns true.
                TextContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = paddingSize32, vertical = paddingSize16),
                    textState = TextState.Small,
                    text = timerState.value,
                    alignState = AlignState.Center,
                    textColor = colorGray
                )
            }
            //Next button
            ActiveButton(
                modifier = Modifier
                    .padding(paddingSize16),
                title = item.nextButton,
                enabled = nextEnabledState.value,
                action = navigateNext,
                buttonState = ButtonState.LargePurple,
                testTag = "phoneInputNextButton"
            )
        }
        //_______Error snackbar
        Row(
            modifier = Modifier
                .padding(bottom = paddingSize6)
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The snackbar exists only while the view model's empty-error flag is true, and any
            // edit in the phone field clears that flag at once.
            if (errorEmptyState.value) {
                SnackbarContent(
                    infoText = item.phoneError,
                    snackbarState = SnackbarState.Error,
                    testTag = "phoneInputSnackbar",
                    isVisible = true,
                )
                val snackbarDelay = 4000L
                // The key is the State object itself, which stays the same across recompositions.
                // The effect therefore starts when this branch enters composition and does not
                // restart while the flag stays true. After 4000 ms it clears the flag, the branch
                // leaves composition and the snackbar goes away. If the flag is cleared sooner,
                // leaving composition cancels the pending delay. A later true value starts a fresh
                // 4 s countdown.
                LaunchedEffect(errorEmptyState) {
                    delay(snackbarDelay)
                    viewModel.setErrorEmpty(false)
                }
            }
        }

    }

    // System back always calls navigateBack, the same callback as the top bar's back action,
    // because enabled is fixed to true and this screen intercepts every back press.
    BackHandler(enabled = true) {
        navigateBack.invoke()
    }

}
