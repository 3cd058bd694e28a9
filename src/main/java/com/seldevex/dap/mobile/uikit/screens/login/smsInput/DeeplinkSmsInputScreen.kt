/*
 * Renders an SMS code entry screen that is driven by SmsInputScreenViewModel. It collects the view
 * model's timer, code, item text and focus-request flows, and places a hidden numeric TextField
 * behind a row of drawn pin cells. Typed or autofilled digits pass through PinInput's filter to
 * onValueChanged, which stores the code in the view model and sets filledState. A LaunchedEffect
 * keyed on filledState then waits 100 ms and calls navigateNext. The resend link replaces the
 * countdown text only once the timer string is empty. Focus is requested when PinInput first
 * composes and again each time the view model's needFocus flag turns true.
 */
package com.seldevex.dap.mobile.uikit.screens.login.smsInput

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.BorderlessButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.screens.login.smsInput.viewModel.SmsInputScreenViewModel
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.autofill
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Navigation happens only through the callbacks. navigateNext receives the code, and
 * onAutofillUsed defaults to a no-op and fires only when autofill yields at least one digit.
 */
@SuppressLint("PrivateResource")
@Composable
fun DeeplinkSmsInputScreen(
    viewModel: SmsInputScreenViewModel,
    navigateBack: () -> Unit,
    navigateNext: (String) -> Unit,
    navigateSupport: () -> Unit,
    navigateResend: () -> Unit,
    onAutofillUsed: () -> Unit = {}
) {
    val context = LocalContext.current
    // Colours are resolved as ARGB ints from resources on every composition, and are wrapped in
    // Color() only where a Compose Color is required.
    val color_white = ContextCompat.getColor(context, R.color.color_white_solid)
    val color_purple = ContextCompat.getColor(context, R.color.color_purple)
    val color_black_100 = ContextCompat.getColor(context, R.color.color_black_100)
    val color_black_140 = ContextCompat.getColor(context, R.color.color_black_140)
    val timerText by viewModel.timerState.collectAsState()
    val code by viewModel.codeState.collectAsState()
    val itemState by viewModel.itemState.collectAsState()
    // Kept as a State rather than a delegated value, so PinInput reads needFocus.value itself and
    // can key its focus effect on it.
    val needFocus = viewModel.needFocusState.collectAsState()
    // Becomes true when the code reaches exactly itemState.length digits, which arms the
    // navigation effect at the end of this function.
    var filledState by remember {
        mutableStateOf(false)
    }
    // the app clears the code (a wrong code, a resend): a whole code entered next counts as filled again
    LaunchedEffect(code) { if (code.isEmpty()) filledState = false }
    val focusManager = LocalFocusManager.current
    // Tapping any free area clears focus from the hidden code field. indication = null suppresses
    // the ripple on this full-screen click target.
    Box(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(Color(color_white))
            .testTag("smsInputScreen")
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { focusManager.clearFocus() }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NavigationBar(
                state = NavigationBarState.Profile,
                text = itemState.title,
                onClick1 = navigateBack,
                content = {
                    TextContent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                end = ComposeConstants.Value64.value.dp
                            ),
                        state = TextState.H4,
                        alignState = AlignState.Center,
                        value = itemState.title,
                        textColor = color_black_140,
                        softWrap = false,
                        maxLines = 1
                    )
                }
            )
            // Only this inner column scrolls, so the navigation bar above it stays fixed.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SmsInputContent(viewModel = viewModel)
                // codeValue has already passed PinInput's digit and length checks. With length 6,
                // "12345" reports filled = false and "123456" reports filled = true.
                PinInput(
                    modifier = Modifier.padding(top = ComposeConstants.Value26.value.dp),
                    length = itemState.length,
                    value = code,
                    onValueChanged = { codeValue, filled ->
                        viewModel.setCode(codeValue)
                        filledState = filled
                    },
                    onFocusChanged = {},
                    onAutofillUsed = onAutofillUsed,
                    needFocus = needFocus
                )
                // An empty timer string means the countdown has ended, so the clickable resend
                // text is shown. Both branches share the same test tag.
                if (timerText.isEmpty()) {
                    TextContent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = ComposeConstants.Value16.value.dp,
                                top = ComposeConstants.Value16.value.dp,
                                end = ComposeConstants.Value16.value.dp
                            )
                            .clickable { navigateResend() }
                            .testTag("smsInputResendButton"),
                        state = TextState.SiriusButtonsSmall,
                        alignState = AlignState.Center,
                        value = itemState.resendButton,
                        textColor = color_purple
                    )
                } else {
                    // While the countdown runs, the timer text is shown instead and it has no
                    // click handler.
                    TextContent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(ComposeConstants.Value16.value.dp)
                            .testTag("smsInputResendButton"),
                        state = TextState.SiriusTextFieldsMedium,
                        alignState = AlignState.Center,
                        value = timerText,
                        textColor = color_black_100
                    )
                }
                if (itemState.supportButton.isNotEmpty()) {
                    BorderlessButton(
                        modifier = Modifier.padding(ComposeConstants.Value8.value.dp),
                        text = itemState.supportButton,
                        state = ButtonState.LargeTextPurple,
                        testTag = "smsInputSupportButton",
                        onClick = navigateSupport
                    )
                }
            }
        }
    }
    // Enabled unconditionally, so the system back gesture always goes through navigateBack.
    BackHandler(true) {
        navigateBack()
    }

    // Whenever filledState changes, this effect restarts and cancels any pending run. If the code
    // is cleared within the 100 ms delay, the navigation never fires.
    LaunchedEffect(filledState) {
        if (filledState) {
            delay(100L)
            navigateNext(code)
        }
    }
}

/**
 * Draws one fixed 40×56 dp rounded cell. Empty cells get a grey fill and filled cells a white one,
 * and all cells share the same 2 dp stroke.
 */
@SuppressLint("PrivateResource")
@Composable
private fun PinCell(
    modifier: Modifier,
    value: String,
    isCursorVisible: Boolean = false,
    isEmpty: Boolean = false
) {
    // Alternates between "" and "|" to produce the blinking cursor.
    val (cursorSymbol, setCursorSymbol) = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()

    // Because cursorSymbol is a key, each toggle restarts this effect and schedules the next
    // toggle 350 ms later, which keeps the blink looping. Once isCursorVisible is false, no new
    // toggle is scheduled.
    LaunchedEffect(cursorSymbol, isCursorVisible) {
        if (isCursorVisible) {
            scope.launch {
                delay(350L)
                setCursorSymbol(if (cursorSymbol.isEmpty()) "|" else "")
            }
        }
    }

    val colorStroke = Color(
        ContextCompat.getColor(
            LocalContext.current,
            R.color.color_black_10
        )
    )
    // isEmpty selects the fill colour. The cursor cell is also empty, so it is grey as well.
    val colorBg = Color(
        ContextCompat.getColor(
            LocalContext.current,
            when {
                isEmpty -> {
                    R.color.color_black_10
                }

                else -> {
                    R.color.color_white_solid
                }
            }
        )
    )

    Box(
        modifier = modifier
            .width(ComposeConstants.Value40.value.dp)
            .height(ComposeConstants.Value56.value.dp)
            .background(colorBg, RoundedCornerShape(ComposeConstants.Value8.value.dp))
            .border(
                ComposeConstants.Value2.value.dp,
                colorStroke,
                RoundedCornerShape(ComposeConstants.Value8.value.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        // The cell at the cursor position shows the blinking cursor symbol instead of its value.
        val text = if (isCursorVisible) {
            cursorSymbol
        } else {
            value
        }

        val color_text_black = ContextCompat.getColor(
            LocalContext.current,
            R.color.color_text_black
        )
        TextContent(
            modifier = Modifier.wrapContentSize(),
            state = TextState.SiriusH1,
            alignState = AlignState.Center,
            value = text,
            textColor = color_text_black
        )
    }
}

/**
 * A controlled, invisible 1 dp TextField receives keyboard and autofill input, while the visible
 * Row draws length cells from value. The modifier parameter is applied to every cell rather than
 * to the outer Box, so the caller's top padding lands on each cell.
 */
@SuppressLint("PrivateResource", "UnnecessaryComposedModifier")
@Composable
private fun PinInput(
    modifier: Modifier = Modifier,
    length: Int,
    value: String = "",
    onValueChanged: (String, Boolean) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onAutofillUsed: () -> Unit,
    needFocus: State<Boolean>
) {
    val focusRequester = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The field's text is always the caller's value, so input is accepted only if it has at
        // most length characters and every character is an ASCII digit. Otherwise onValueChanged
        // is not called and the text stays unchanged. With length 4, "12a4" and "12345" are both
        // ignored.
        TextField(value = value,
            onValueChange = { input ->
                if (input.length <= length && input.all { it in '0'..'9' }) {
                    onValueChanged(input, input.length == length)
                }
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            modifier = Modifier
                .alpha(0f)
                .size(ComposeConstants.Value1.value.dp)
                .focusRequester(focusRequester)
                .then(
                    Modifier.autofill(autofillType = listOf(
                        AutofillType.SmsOtpCode
                    ), onFill = { autofillValue ->
                        applyOtpFromAutofill(
                            autofillValue = autofillValue,
                            length = length,
                            onAutofillUsed = onAutofillUsed,
                            onValueChanged = onValueChanged
                        )
                    })
                )
                .testTag("smsInputCodeFieldValue")
        )

        Row(
            Modifier
                .fillMaxWidth()
                .testTag("smsInputCodeField"),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center
        ) {
            // Cell i shows the i-th character or nothing. The cursor sits on the cell at index
            // value.length, the first empty one, so a full code shows no cursor. Tapping any cell
            // focuses the hidden field and shows the keyboard.
            repeat(length) { i ->
                PinCell(
                    modifier
                        .clip(MaterialTheme.shapes.large)
                        .background(MaterialTheme.colors.surface)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                onFocusChanged(true)
                                focusRequester.requestFocus()
                                keyboard?.show()
                            }),
                    value.getOrNull(i)?.toString() ?: "",
                    isCursorVisible = value.length == i,
                    isEmpty = value.length <= i,
                )
                // No spacer follows the last cell. The gap after index 2 is 24 dp and the others
                // are 12 dp, so six cells read as 12, 12, 24, 12, 12.
                if (i < length - 1) {
                    Spacer(
                        Modifier.size(
                            if (i == 2) ComposeConstants.Value24.value.dp else ComposeConstants.Value12.value.dp
                        )
                    )
                }
            }
        }
    }

    // Runs once when PinInput enters composition. Focus is requested immediately, and the keyboard
    // is shown after 1 s.
    LaunchedEffect(key1 = Unit) {
        focusRequester.requestFocus()
        delay(1000L)
        onFocusChanged(true)
        keyboard?.show()
    }

    // Restarts each time the flag changes but acts only when it is true. The keyboard is shown 200
    // ms after focus is requested.
    LaunchedEffect(key1 = needFocus.value) {
        if (needFocus.value) {
            focusRequester.requestFocus()
            delay(200L)
            onFocusChanged(true)
            keyboard?.show()
        }
    }
}

/**
 * Unlike typed input, autofilled text is cleaned rather than rejected: non-digits are dropped and
 * the result is cut to length. For "Code: 12-34-56" with length 6, this gives "123456" with filled
 * = true. If no digits remain, neither callback is called.
 */
private fun applyOtpFromAutofill(
    autofillValue: String,
    length: Int,
    onAutofillUsed: () -> Unit,
    onValueChanged: (String, Boolean) -> Unit
) {
    val otp = autofillValue.filter { it in '0'..'9' }.take(length)
    if (otp.isNotEmpty()) {
        onAutofillUsed.invoke()
        onValueChanged(otp, otp.length == length)
    }
}

/**
 * Collects itemState on its own and shows its stepTitle as a centred line above the pin cells.
 */
@SuppressLint("PrivateResource")
@Composable
private fun SmsInputContent(
    viewModel: SmsInputScreenViewModel
) {
    val value16Dp = ComposeConstants.Value16.value.dp
    val state by viewModel.itemState.collectAsState()
    val color_black_120 = ContextCompat.getColor(LocalContext.current, R.color.color_black_120)
    TextContent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = value16Dp)
            .padding(top = value16Dp)
            .testTag("Text"),
        state = TextState.SiriusTextFieldsMedium,
        alignState = AlignState.Center,
        value = state.stepTitle,
        textColor = color_black_120
    )
}
