/*
 * Shows a full-screen server error with a retry button that can lock itself behind a countdown.
 * The fragment keeps the state and callbacks given to newInstance, and onCreateView returns a
 * DialogContent wired to them. It shares runTimerState with that view, so setRunTimer(true) starts
 * the countdown in the composable of the same name. When the countdown reaches zero, the
 * composable re-enables the button and calls actionTimer, which the fragment maps to
 * setRunTimer(false).
 */
package com.seldevex.dap.mobile.uikit.dialogs.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.DialogFragment
import com.seldevex.dap.mobile.uikit.dialogs.error.state.ServerErrorState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.BorderlessButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.getDate
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import kotlinx.coroutines.delay

class ServerErrorDialog : DialogFragment() {

    /**
     * state and both callbacks are plain fields set by newInstance; they are read once, when
     * onCreateView builds the content.
     */
    var state: ServerErrorState = ServerErrorState.Undefined
    var action: () -> Unit = {}

    var actionContacts: () -> Unit = {}
    /**
     * Passed by reference to DialogContent, so writes here reach the composable as startTimer.
     */
    private var runTimerState: MutableState<Boolean> = mutableStateOf(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return requireContext().run {
            DialogContent(this).apply {
                // actionTimer clears the shared flag once the countdown ends, so the composable
                // stops re-arming the timer on later compositions.
                setup(
                    state = state,
                    runTimerState = runTimerState,
                    action = action,
                    actionContacts = actionContacts,
                    actionTimer = {
                        setRunTimer(false)
                    }
                )
            }
        }
    }

    /**
     * Passing true disables the retry button for the full timeout. Passing false does not stop a
     * running countdown, which ends only when ticks reach zero.
     */
    fun setRunTimer(value: Boolean) {
        this.runTimerState.value = value
    }

    companion object {
        fun newInstance(
            state: ServerErrorState,
            action: () -> Unit,
            actionContacts: () -> Unit,
        ): ServerErrorDialog {
            return ServerErrorDialog().apply {
                this.action = action
                this.state = state
                this.actionContacts = actionContacts
            }
        }
    }
}

/**
 * Draws the error screen and runs the retry countdown. ticks holds the remaining milliseconds,
 * isTimerRunning switches the button label to the countdown, and isEnable controls whether the
 * retry button can be pressed.
 */
@Composable
fun ServerErrorDialog(
    timeoutMillis: Long = 60000L,
    startTimer: Boolean = false,
    state: ServerErrorState,
    actionTimer: () -> Unit,
    action: () -> Unit,
    actionContacts: () -> Unit,
)  {

    var ticks by remember { mutableLongStateOf(timeoutMillis) }
    val countDownInterval = 100L
    val isTimerRunning = remember { mutableStateOf(false) }
    val isEnable = remember { mutableStateOf(true) }

    // Runs on every composition while startTimer is true, so each one restarts the countdown from
    // timeoutMillis and disables the button.
    if (startTimer) {
        isTimerRunning.value = true
        isEnable.value = false
        ticks = timeoutMillis
    }

    // Counts the remaining time down while the timer is running
    LaunchedEffect(startTimer, isTimerRunning) {
        // The effect restarts when startTimer changes, but the loop continues from the current
        // ticks because isTimerRunning stays true. With the defaults, 60000 ms at 100 ms per step
        // takes 600 iterations. The step that brings ticks to 0 or below stops the loop,
        // re-enables the button and calls actionTimer.
        while (isTimerRunning.value) {
            delay(countDownInterval)
            ticks -= countDownInterval
            if (ticks <= 0L) {
                isTimerRunning.value = false
                isEnable.value = true
                actionTimer()
            }
        }
    }

    val padding16 = ComposeConstants.Value16.value.dp
    val padding8 = ComposeConstants.Value8.value.dp
    // alpha25 holds the colour int resolved from color_black_solid; both texts use it.
    val alpha25 = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_black_solid
    )

    // Back presses and outside taps are ignored and onDismissRequest does nothing, so the screen
    // stays shown for as long as it is composed. usePlatformDefaultWidth false lets it fill the
    // width.
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .testTag("ServerErrorDialogScreen"),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = padding16, vertical = padding16),
                verticalArrangement = Arrangement.spacedBy(padding8),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // While counting down, the label shows the remaining ticks formatted by getDate
                // with the pattern from server_error_button_repeat_time, inserted into
                // server_error_button_repeat. Otherwise it is the state's own button text.
                val value = when(isTimerRunning.value) {
                    true -> {
                        val time = ticks.getDate(
                            LocalContext.current.getString(R.string.server_error_button_repeat_time)
                        )
                        String.format(LocalContext.current.getString(R.string.server_error_button_repeat), time)
                    }
                    else -> {
                        LocalContext.current.getString(state.button)
                    }
                }

                // weight(1f) gives the image all the height left over after the texts and buttons.
                Image(
                    imageVector = ImageVector.vectorResource(state.image),
                    contentDescription = "",
                    modifier = Modifier
                        .wrapContentSize()
                        .weight(1f)
                        .testTag("Image")
                )

                TextContent(
                    text = LocalContext.current.getString(state.title),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth()
                        .padding(top = padding8)
                        .testTag("Title"),
                    textState = TextState.H3,
                    alignment = AlignState.Center,
                    color = alpha25
                )

                TextContent(
                    text = LocalContext.current.getString(state.text),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth()
                        .padding(top = padding8)
                        .testTag("Text"),
                    textState = TextState.Small,
                    alignment = AlignState.Center,
                    color = alpha25
                )

                // A press runs action and then flips isEnable, so an enabled button becomes
                // disabled; it is set back to true when a countdown ends.
                ActiveButton(
                    buttonState = ButtonState.Normal,
                    text = value,
                    enabled = isEnable.value,
                    modifier = Modifier.padding(top = padding16),
                    action = {
                        action()
                        isEnable.value = !isEnable.value
                    }
                )

                BorderlessButton(
                    text = LocalContext.current.getString(state.buttonContacts),
                    buttonState = ButtonState.Normal,
                    modifier = Modifier.padding(top = padding8),
                    action = { actionContacts() }
                )
            }
        }
    }
}
