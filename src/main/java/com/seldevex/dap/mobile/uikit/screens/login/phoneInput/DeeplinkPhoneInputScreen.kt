/*
 * Renders a phone-number entry screen whose fixed texts come from PhoneInputInfo and whose
 * changing state comes from StateFlows on PhoneInputScreenViewModel. Each edit in the phone field
 * clears the model's two error flags and passes the new text to onPhoneChange. Navigation is left
 * to the caller's callbacks. While Next is disabled, the timer text is shown above it. When the
 * empty-number error is set, a snackbar shows and the screen clears that flag itself after four
 * seconds.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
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
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.screens.login.phoneInput.data.PhoneInputInfo
import com.seldevex.dap.mobile.uikit.screens.login.phoneInput.viewModel.PhoneInputScreenViewModel
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import kotlinx.coroutines.delay

/**
 * Suppresses the lint warning for the mutableStateOf below, which is created without remember.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun DeeplinkPhoneInputScreen(
  info: PhoneInputInfo,
  model: PhoneInputScreenViewModel,
  navigateBack: () -> Unit,
  navigateNext: () -> Unit,
  navigateSupport: () -> Unit,
  onPhoneChange: (String) -> Unit
) {
  // Each colour resolves to an ARGB Int on every recomposition and is wrapped in Color(...) or
  // passed as is where it is used.
  val white = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
  val black120 = ContextCompat.getColor(LocalContext.current, R.color.color_black_120)
  val grayMedium = ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)
  val black = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)

  // This value is read directly instead of collected, so it reaches InputPhone as the model
  // exposes it; the four values below use collectAsState() with no initial value, which works only
  // on StateFlows, and recompose the screen on each emission.
  val errorInputState = model.errorInputState
  val errorEmptyState = model.errorEmptyState.collectAsState()
  val nextEnabledState = model.nextEnabledState.collectAsState()
  val timerState = model.timerState.collectAsState()
  val phoneValue = model.phoneState.collectAsState()

  val focusManager = LocalFocusManager.current
  // Both objects are remembered, so the same instances survive recomposition; the FocusRequester
  // is attached to the phone field's modifier.
  val focusRequester = remember { FocusRequester() }
  val interactionSource = remember { MutableInteractionSource() }

  // Rebuilt from the model's current phone on every recomposition; the field below displays
  // phoneValue rather than this state.
  val phone = mutableStateOf(phoneValue.value)

  val paddingValue16 = ComposeConstants.Value16.value.dp
  val paddingValue4 = ComposeConstants.Value4.value.dp
  val paddingValue32 = ComposeConstants.Value32.value.dp
  val paddingValue64 = ComposeConstants.Value64.value.dp
  // Box children are stacked in order, so the bottom button column and then the snackbar row draw
  // over the scrolling content.
  Box(
    modifier = Modifier
      .statusBars()
      .fillMaxSize()
      .background(Color(white))
      .testTag("phoneInputScreen")
      .clickable(
        interactionSource = interactionSource,
        indication = null
      ) {
        // Any tap on the background that no child consumes drops focus from the phone field. The
        // indication = null above removes the ripple for this tap.
        focusManager.clearFocus()
      },
    contentAlignment = Alignment.TopStart,
  ) {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      NavigationBar(
        navBarState = NavigationBarState.Profile, leftButtonTitle = info.title, leftButtonAction = navigateBack
      ) {
        // The 64dp end padding together with centred, non-wrapping single-line text keeps the
        // title on one line.
        TextContent(
          modifier = Modifier
            .fillMaxWidth()
            .padding(end = paddingValue64),
          textState = TextState.H4,
          alignState = AlignState.Center,
          text = info.title,
          color = black,
          softWrap = false,
          maxLines = 1
        )
      }
      // Only this inner column scrolls; the navigation bar above it stays fixed.
      Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        // Each optional text block is skipped when its string is empty, so an empty field in info
        // removes that element instead of leaving a blank gap.
        if (info.text.isNotEmpty()) {
          TextContent(
            modifier = Modifier
              .fillMaxWidth()
              .padding(horizontal = paddingValue16)
              .padding(top = paddingValue16),
            textState = TextState.SiriusTextFieldsMedium,
            alignState = AlignState.Center,
            text = info.text,
            color = black120
          )
        }
        // The keyboard Done action calls navigateNext directly, independent of nextEnabledState.
        // The change handler clears both error flags before forwarding the text, so a shown error
        // goes away on the first keystroke.
        InputPhone(
          modifier = Modifier
            .padding(top = paddingValue16)
            .focusRequester(focusRequester)
            .testTag("phoneInputField"),
          label = info.phoneLabel,
          text = phoneValue.value,
          error = errorInputState,
          keyboardActions = KeyboardActions(onDone = { navigateNext() }),
          paddingVertical = paddingValue4,
          onClearClick = {},
          onFocusChange = {},
          change = {
            phone.value = it
            model.setError(false)
            model.setErrorEmpty(false)
            onPhoneChange(it)
          }
        )
        if (info.subtext.isNotEmpty()) {
          TextContent(
            modifier = Modifier
              .fillMaxWidth()
              .padding(horizontal = paddingValue32),
            textState = TextState.SiriusTextFieldsXSmall,
            text = info.subtext,
            color = black120
          )
        }
        // The support button is shown only when it has a label.
        if (info.supportButton.isNotEmpty()) {
          BorderlessButton(
            modifier = Modifier.padding(paddingValue16),
            text = info.supportButton,
            buttonState = ButtonState.LargeTextPurple,
            testTag = "phoneInputSupportButton",
            onClick = navigateSupport
          )
        }
      }
    }
    Column(
      modifier = Modifier.align(Alignment.BottomCenter),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // The timer text and the enabled Next button never appear together: the timer shows exactly
      // while nextEnabledState is false.
      if (nextEnabledState.value.not()) {
        TextContent(
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = paddingValue32, vertical = paddingValue16),
          textState = TextState.Small,
          alignState = AlignState.Center,
          text = timerState.value,
          color = grayMedium,
        )
      }
      ActiveButton(
        modifier = Modifier.padding(paddingValue16),
        text = info.nextButton,
        buttonState = ButtonState.LargePurple,
        enabled = nextEnabledState.value,
        testTag = "phoneInputNextButton",
        onClick = navigateNext
      )
    }
    // This row is bottom-centred like the button column, with 6dp bottom padding, so the snackbar
    // sits over the button area.
    Row(
      modifier = Modifier
        .padding(bottom = ComposeConstants.Value6.value.dp)
        .align(Alignment.BottomCenter),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      if (errorEmptyState.value) {
        SnackbarContent(
          text = info.phoneError,
          snackbarState = SnackbarState.Error,
          testTag = "phoneInputSnackbar",
          showIcon = true
        )
        // The key is the State object, not its value, and that object is the same across
        // recompositions. The effect therefore starts when the snackbar enters composition and is
        // cancelled if the flag turns false earlier. Otherwise it clears the flag after 4000 ms. A
        // later true value re-enters composition and starts a new four-second effect.
        LaunchedEffect(errorEmptyState) {
          delay(4000)
          model.setErrorEmpty(false)
        }
      }
    }
  }
  // Takes over the system back action and sends it to navigateBack. The remember is keyed on
  // navigateBack, so the wrapper lambda is rebuilt only when that callback changes.
  BackHandler(onBack = remember(navigateBack) { { navigateBack() } }, enabled = true)
}
