/*
 * Renders a one-time code entry screen whose header depends on whether the code comes by SMS or by
 * call. SmsInputScreen collects the view model's phone, timer, code, item and focus flows and
 * passes them down to the header, PinInput and the bottom resend area. PinInput keeps an invisible
 * numeric TextField that owns focus, typing and SMS-code autofill, and it draws the current code
 * across a row of PinCell slots. Each accepted edit goes through onValueChanged, which stores the
 * code with viewModel.setCode and records in filledState whether it is complete. When filledState
 * turns true, a delayed effect passes the stored code to navigateNext.
 */
package com.seldevex.dap.mobile.uikit.screens.login.smsInput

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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.BorderlessButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.progressView.Progress
import com.seldevex.dap.mobile.uikit.screens.login.smsInput.data.SmsInputType
import com.seldevex.dap.mobile.uikit.screens.login.smsInput.viewModel.SmsInputScreenViewModel
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.autofill
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.statusBars
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Header for the call variant: the phone (or fallback text), a larger subtext, and an optional
 * mask line in which the last itemState.length characters are drawn apart from the rest.
 */
@Composable
private fun CallInputContent(
    model: SmsInputScreenViewModel,
    phone: State<String>
) {
    val itemState by model.itemState.collectAsState()
    val blackSolid = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
    val black = ContextCompat.getColor(LocalContext.current, R.color.color_black)
    val grayMedium = ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)
    val grayDark = ContextCompat.getColor(LocalContext.current, R.color.color_gray_dark)

    TextContent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = ComposeConstants.Value16.value.dp)
            .testTag("Title"),
        state = TextState.Small,
        alignState = AlignState.Center,
        text = phone.value.ifEmpty { itemState.text },
        color = black
    )

    TextContent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(ComposeConstants.Value16.value.dp)
            .testTag("Text"),
        state = TextState.H3,
        alignState = AlignState.Center,
        text = itemState.subtext,
        color = blackSolid
    )
    // An empty mask skips the mask line entirely.
    if (itemState.mask.isNotEmpty()) {
        val neutralsLength = itemState.length
        val mask = itemState.mask
        // Splits the mask into a plain prefix and the trailing part, e.g. mask "12-345-6789" with
        // length 4 gives neutrals "12-345-" (7 chars) and callTo "6789"; if length is not less
        // than the mask length, neutrals is empty and the whole mask is highlighted.
        val neutrals = mask.dropLast(neutralsLength)
        val callTo = mask.takeLast(neutralsLength)
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ComposeConstants.Value16.value.dp)
                .testTag("smsInputCallMask"),
            state = TextState.Small,
            alignState = AlignState.Center,
            text = "",
            annotatedText = AnnotatedString.Builder().apply {
                // Style ranges are given in positions of the final text, so adding a style before
                // its append works because neutrals plus callTo together rebuild the whole mask.
                addStyle(
                    SpanStyle(letterSpacing = 0.4.sp),
                    0,
                    neutrals.length
                )
                append(neutrals)
                // The trailing digits to enter are highlighted
                addStyle(
                    SpanStyle(
                        color = Color(grayDark),
                        fontSize = ComposeConstants.Value24.value.sp,
                        letterSpacing = 0.4.sp
                    ),
                    neutrals.length,
                    mask.length
                )
                append(callTo)
            }.toAnnotatedString(),
            color = grayMedium
        )
    }
}

/**
 * One code slot: a digit above an underline, or a blinking "|" with a thicker underline when the
 * slot is where the next digit goes.
 */
@Composable
private fun PinCell(
    modifier: Modifier,
    value: String,
    isCursorVisible: Boolean = false
) {
    val scope = rememberCoroutineScope()
    val (cursorSymbol, setCursorSymbol) = remember { mutableStateOf("") }
    val color = Color(ContextCompat.getColor(LocalContext.current, R.color.color_barney))
    val colorActive = Color(ContextCompat.getColor(LocalContext.current, R.color.color_gray))
    val colorCursor = Color(ContextCompat.getColor(LocalContext.current, R.color.color_black_solid))
    // Half-period of the cursor blink in milliseconds.
    val enterDelay = 350L

    // Toggles the cursor symbol while the cell holds the cursor
    LaunchedEffect(cursorSymbol, isCursorVisible) {
        // The effect is keyed on cursorSymbol, so each flip after 350 ms changes the key and
        // restarts the effect, which schedules the next flip; the loop only keeps going while
        // isCursorVisible is true.
        if (isCursorVisible) scope.launch {
            delay(enterDelay)
            setCursorSymbol(if (cursorSymbol.isEmpty()) "|" else "")
        }
    }

    Box(
        modifier = modifier
            .width(ComposeConstants.Value32.value.dp)
            .then(other = Modifier),
        contentAlignment = Alignment.TopStart
    ) {

        TextContent(
            modifier = Modifier
                .align(Alignment.Center)
                .then(other = Modifier)
                .padding(bottom = ComposeConstants.Value8.value.dp),
            state = TextState.H0,
            text = if (isCursorVisible) cursorSymbol else value,
            color = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
        )

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .height(if (isCursorVisible) ComposeConstants.Value2.value.dp else ComposeConstants.Value1.value.dp)
                .background(
                    if (value.isEmpty() && !isCursorVisible) colorActive else if (isCursorVisible) color else colorCursor,
                    RoundedCornerShape(ComposeConstants.Value12.value.dp)
                )
        )
    }
}

/**
 * Length-limited digit entry. For length 5 and value "12", slots 0 and 1 show "1" and "2", slot 2
 * holds the cursor, and slots 3 and 4 are empty; a full value leaves no cursor slot.
 */
@Composable
private fun PinInput(
    modifier: Modifier = Modifier,
    length: Int,
    value: String = "",
    onValueChanged: (String, Boolean) -> Unit,
    needFocus: State<Boolean>,
    onAutofillUsed: () -> Unit = {}
) {
    val focusRequester = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Invisible field that receives keyboard and autofill input
        TextField(
            value = value,
            onValueChange = { newValue ->
                if (newValue.length <= length && newValue.all { char -> char in '0'..'9' }) {
                    // The second argument is true only when exactly length digits are present.
                    onValueChanged(newValue, newValue.length == length)
                }
            },
            modifier = Modifier
                .alpha(0.0f)
                .size(ComposeConstants.Value1.value.dp)
                .focusRequester(focusRequester)
                .then(
                    Modifier.autofill(
                        autofillType = listOf(AutofillType.SmsOtpCode),
                        onFill = { filled ->
                            applyOtpFromAutofill(length, onAutofillUsed, onValueChanged, filled)
                        }
                    )
                )
                .testTag("smsInputCodeFieldValue"),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            )
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("smsInputCodeField"),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            repeat(length) { index ->
                val source = remember { MutableInteractionSource() }

                PinCell(
                    modifier = modifier
                        .clip(MaterialTheme.shapes.large)
                        .background(MaterialTheme.colors.surface)
                        .clickable(source, null) {
                            focusRequester.requestFocus()
                            keyboard?.show()
                        },
                    value = value.getOrNull(index)?.toString().orEmpty(),
                    isCursorVisible = value.length == index
                )

                // Gap between slots, none after the last one.
                if (index < length - 1) {
                    Spacer(modifier = Modifier.size(ComposeConstants.Value24.value.dp))
                }
            }
        }
    }

    // Runs once on first composition: focus first, then the keyboard is shown 100 ms later.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        delay(100)
        keyboard?.show()
    }

    // Runs again whenever needFocus changes, but acts only when it is true, letting the view model
    // pull focus back to the code field.
    LaunchedEffect(needFocus.value) {
        if (needFocus.value) {
            focusRequester.requestFocus()
            delay(100)
            keyboard?.show()
        }
    }
}

/**
 * Keeps only digits and at most length of them, e.g. "Code: 12 345 6" with length 5 gives "123456"
 * and then "12345", reported as full. Input with no digits does nothing, and onAutofillUsed is not
 * called.
 */
private fun applyOtpFromAutofill(
    length: Int,
    onAutofillUsed: () -> Unit,
    onValueChanged: (String, Boolean) -> Unit,
    filled: String
) {
    val digitsOnly = filled.filter { it in '0'..'9' }
    val otpDigits = digitsOnly.take(length)
    if (otpDigits.isNotEmpty()) {
        // onAutofillUsed fires before the value is applied.
        onAutofillUsed()
        onValueChanged(otpDigits, otpDigits.length == length)
    }
}

/**
 * Header for the SMS variant: title, then the phone or the fallback text when the phone is empty.
 */
@Composable
private fun SmsInputContent(
    model: SmsInputScreenViewModel,
    phone: State<String>
) {
    val itemState by model.itemState.collectAsState()
    val blackSolid = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
    val black = ContextCompat.getColor(LocalContext.current, R.color.color_black)

    TextContent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = ComposeConstants.Value16.value.dp)
            .testTag("Title"),
        state = TextState.H3,
        text = itemState.title,
        color = blackSolid
    )

    TextContent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(ComposeConstants.Value16.value.dp)
            .testTag("Text"),
        state = TextState.Small,
        text = phone.value.ifEmpty { itemState.text },
        color = black
    )
}

/**
 * The code length shown and checked comes from itemState.length; the length parameter feeds only
 * the progress bar, where the default 5 gives 2/5 = 0.4.
 */
@Composable
fun SmsInputScreen(
    viewModel: SmsInputScreenViewModel,
    length: Int = 5,
    navigateBack: () -> Unit,
    navigateNext: (String) -> Unit,
    navigateSupport: () -> Unit,
    navigateResend: () -> Unit,
    onAutofillUsed: () -> Unit
) {
    val backgroundColor = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
    val resendColor = ContextCompat.getColor(LocalContext.current, R.color.color_barney)
    val timerColor = ContextCompat.getColor(LocalContext.current, R.color.color_red)
    val phone = viewModel.phoneState.collectAsState()
    val timer = viewModel.timerState.collectAsState()
    val codeState = viewModel.codeState.collectAsState()
    val itemState by viewModel.itemState.collectAsState()
    val focus = viewModel.needFocusState.collectAsState()
    // Local UI flag that holds whether the last accepted input was a whole code; navigation keys
    // off it.
    val filledState = remember { mutableStateOf(false) }
    // the app clears the code (a wrong code, a resend): a whole code entered next counts as filled again
    LaunchedEffect(codeState.value) { if (codeState.value.isEmpty()) filledState.value = false }

    Box(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(Color(backgroundColor))
            .testTag("smsInputScreen")
            .then(Modifier),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .then(Modifier),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            NavigationBar(
                state = NavigationBarState.Default,
                onStartButton = navigateBack,
                centerContent = {
                    Box(
                        modifier = Modifier.padding(start = 0.dp, end = ComposeConstants.Value56.value.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Remembered without a key, so the progress is computed once on first
                        // composition and ignores later changes to length.
                        val progress = remember { mutableFloatStateOf(2f / length) }
                        Progress(progress = progress)
                    }
                }
            )

            Column(
                modifier = Modifier
                    .then(Modifier)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Picks the header from the item type; PinInput and the support button below are
                // shared by both variants.
                when (itemState.type) {
                    SmsInputType.Sms -> SmsInputContent(
                        model = viewModel,
                        phone = phone
                    )

                    SmsInputType.Call -> CallInputContent(
                        model = viewModel,
                        phone = phone
                    )
                }

                PinInput(
                    modifier = Modifier
                        .then(Modifier)
                        .padding(0.dp, ComposeConstants.Value110.value.dp, 0.dp, 0.dp),
                    length = itemState.length,
                    value = codeState.value,
                    onValueChanged = { value, filled ->
                        viewModel.setCode(value)
                        filledState.value = filled
                    },
                    needFocus = focus,
                    onAutofillUsed = onAutofillUsed
                )

                // The support button appears only when its text is non-empty.
                if (itemState.supportButton.isNotEmpty()) {
                    BorderlessButton(
                        text = itemState.supportButton,
                        state = ButtonState.Normal,
                        modifier = Modifier
                            .then(Modifier)
                            .padding(ComposeConstants.Value16.value.dp),
                        testTag = "smsInputSupportButton",
                        onClick = navigateSupport
                    )
                }
            }
        }

        Column(
            modifier = Modifier
                .then(Modifier)
                .align(alignment = Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // An empty timer text means a resend is allowed and shows the clickable resend label;
            // otherwise the countdown text is shown in color_red and cannot be tapped. Both share
            // one test tag, so tests find whichever is shown.
            if (timer.value.isEmpty()) {
                TextContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(ComposeConstants.Value16.value.dp)
                        .clickable {
                            navigateResend()
                        }
                        .testTag("smsInputResendButton"),
                    state = TextState.SmallMedium,
                    alignState = AlignState.Center,
                    text = itemState.resendButton,
                    color = resendColor
                )
            } else {
                TextContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(ComposeConstants.Value16.value.dp)
                        .testTag("smsInputResendButton"),
                    state = TextState.Small,
                    alignState = AlignState.Center,
                    text = timer.value,
                    color = timerColor
                )
            }
        }
    }

    // The system back gesture calls navigateBack, the same as the navigation bar's start button.
    BackHandler(true) {
        navigateBack()
    }
    // Keyed on the flag, so it fires on each change to true; after 100 ms it reads codeState
    // again, passing on the latest stored code.
    LaunchedEffect(filledState.value) {
        if (filledState.value) {
            delay(100L)
            navigateNext(codeState.value)
        }
    }
}
