/*
 * Shows a search field that reports typed text through actionSearch only after it has stayed
 * unchanged for the delay, and reports clicks through actionFocus. Each edit from Input records
 * the previous and the new text in remembered state, and that new text keys a LaunchedEffect. The
 * effect waits, then decides from the focus flag and the two texts whether to search. isFocused is
 * kept current by onFocusChanged and is read only after the wait.
 */
package com.seldevex.dap.mobile.uikit.screens.inviteExecutor.blocks

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import com.seldevex.dap.mobile.uikit.inputs.Input
import com.seldevex.dap.mobile.uikit.inputs.state.InputKeyboardState
import com.seldevex.dap.mobile.uikit.inputs.state.InputLengthState
import com.seldevex.dap.mobile.uikit.inputs.state.InputState
import com.seldevex.dap.mobile.uikit.inputs.state.InputTypeState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import kotlinx.coroutines.delay

/**
 * delay is in milliseconds and is converted to Long before the wait; actionSearch may receive an
 * empty string when the field is cleared.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun ExecutorSuggestInput(hint: String,
                         delay : Int = 300,
                         actionSearch: (String) -> Unit,
                         actionFocus: () -> Unit){
    val paddingStart = ComposeConstants.Value16.value.dp
    val paddingTop = ComposeConstants.Value4.value.dp
    val paddingZero = ComposeConstants.Value0.value.dp

    val input = remember { mutableStateOf("") }
    // isChange holds the latest text and is the effect key; isChangePrevious keeps the text before
    // it, so a change to empty can be told apart from a field that was always empty.
    val isChange = remember { mutableStateOf("") }
    val isChangePrevious = remember { mutableStateOf("") }

    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    var isFocused by remember { mutableStateOf(false) }

    val modifier =  Modifier
        .fillMaxWidth()
        .padding(horizontal = paddingStart)
        .padding(top = paddingTop)
        .focusRequester(focusRequester)
        .requiredHeight(ComposeConstants.Value44.value.dp)

    // onFocusChanged is chained after focusRequester so it sees the focus of the whole field; the
    // flag it sets is what lets an empty focused field still search.
    val modifierFocus = modifier
        .onFocusChanged { focusState ->
            isFocused = focusState.isFocused
        }

    val visibleButtonAction = remember { mutableStateOf(false) }

    Input(modifier = modifierFocus,
        text = "",
        label = hint,
        error = remember { mutableStateOf(false) },
        stateInput = InputState.SingleClear,
        stateKeyboard = InputKeyboardState.Empty,
        stateLength = InputLengthState.Unspecified,
        stateType = InputTypeState.Search,
        horizontalPadding = paddingZero,
        verticalPadding = paddingZero,
        onClick = {
            actionFocus()
        },
        onValueChange = {
            isChangePrevious.value = isChange.value
            isChange.value = it
            input.value = it
        })

    // Debounced search: fires after the delay when focused or non-empty, or once when the text was just cleared
    LaunchedEffect(isChange.value){
        // A new key cancels the waiting coroutine, so typing "a" then "ab" within 300 ms searches
        // only for "ab".
        delay(delay.toLong())

        if(isFocused || isChange.value.isNotEmpty()){
            actionSearch(isChange.value)
        } else if(isChange.value.isEmpty() && isChangePrevious.value.isNotEmpty()){
            actionSearch(isChange.value)
        }
    }
}
