/*
 * Compose UI for editing a contact's name and phone. It reads the static texts and the current
 * name and phone from the view model's state flows, sends every keystroke back through setName and
 * setPhone, and shows what the flows emit. The save button passes the latest name and phone to
 * changeName and changePhone before it calls navigationSave. Both the toolbar arrow and system
 * back call navigationBack, and the phone field shows a digits-only form of the stored value made
 * by clearMask.
 */
package com.seldevex.dap.mobile.feature.vacancy.contacts.presentation.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.vacancy.contacts.presentation.view.viewModel.VacancyContactsScreenViewModel
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.inputs.Input
import com.seldevex.dap.mobile.uikit.inputs.state.InputKeyboardState
import com.seldevex.dap.mobile.uikit.inputs.state.InputLengthState
import com.seldevex.dap.mobile.uikit.inputs.state.InputState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.statusBars

@Composable
internal fun VacancyContactsScreen(
    viewModel: VacancyContactsScreenViewModel,
    navigationBack: () -> Unit,
    navigationSave: () -> Unit,
    changeName: (String) -> Unit,
    changePhone: (String) -> Unit,
) {
    // These values are collected as state, so each emission from the view model recomposes the
    // screen, and the inputs show these values rather than the local state.
    val item by viewModel.itemState.collectAsState()

    val name by viewModel.nameState.collectAsState()

    val phone by viewModel.phoneState.collectAsState()

    var nameState by remember { mutableStateOf("") }
    var phoneState by remember { mutableStateOf("") }

    // One padding value serves as the start, end and bottom spacing of both text blocks.
    val horizontalPadding = Dp(ComposeConstants.Value16.value)

    // The colors are resolved from resources through the current Context on each recomposition.
    val whiteColor = ContextCompat.getColor(LocalContext.current, R.color.color_white_100)
    val blackColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    val purpleColor = ContextCompat.getColor(LocalContext.current, R.color.color_purple_100)

    Column(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(Color(whiteColor)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NavigationBar(
            mainState = NavigationBarState.Default,
            onBackClicked = navigationBack,
        )

        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextContent(
                modifier = Modifier.padding(
                    start = horizontalPadding,
                    end = horizontalPadding,
                    bottom = horizontalPadding
                ),
                content = item.title,
                style = TextState.H3,
                textColor = blackColor,
                colorLink = purpleColor
            )

            TextContent(
                modifier = Modifier.padding(
                    start = horizontalPadding,
                    end = horizontalPadding,
                    bottom = horizontalPadding
                ),
                content = item.text,
                style = TextState.Small,
                textColor = blackColor,
                colorLink = purpleColor
            )

            // The view model drives this field: typed text goes to setName and only appears once
            // nameState emits it back.
            Input(
                text = name,
                label = item.nameHint,
                onValueChange = { value ->
                    nameState = value
                    viewModel.setName(value)
                },
                error = remember { mutableStateOf(false) },
                stateInput = InputState.SingleLabel,
                stateKeyboard = InputKeyboardState.Empty,
                stateLength = InputLengthState.Unspecified,
            )

            Input(
                text = phone.clearMask(
                    state = InputKeyboardState.Phone,
                    stateLength = InputLengthState.Unspecified
                ),
                label = item.phoneHint,
                onValueChange = { value ->
                    phoneState = value
                    viewModel.setPhone(value)
                },
                error = remember { mutableStateOf(false) },
                stateInput = InputState.SingleLabelClear,
                stateKeyboard = InputKeyboardState.Phone,
                stateLength = InputLengthState.Unspecified,
            )
        }

        // The spacer takes the leftover height of the outer column, which pushes the save button
        // to the bottom.
        Spacer(modifier = Modifier.weight(1f))

        ActiveButton(
            text = item.button,
            style = ButtonState.LargePurple,
            activeButtonClickCallback = {
                changeName(name)
                changePhone(phone)
                navigationSave()
            }
        )
    }

    // The system back gesture goes to the same handler as the toolbar arrow.
    BackHandler {
        navigationBack()
    }
}

/**
 * Reduces an input value to what its mask can hold, where length is the number of '#' placeholders
 * in the keyboard state's mask.
 */
private fun String.clearMask(state: InputKeyboardState, stateLength: InputLengthState): String {
    val pattern = state.mask
    val length = pattern.count { it == '#' }

    return when (state) {
        // For phones only the digits are kept, and just the last length of them remain, so a
        // leading country code is dropped; for example, with a 10-placeholder mask, "+7 900
        // 123-45-67" becomes "9001234567".
        InputKeyboardState.Phone -> {
            this.filter {
                it.isDigit()
            }.takeLast(length)
        }
        else -> {
            // Other states ignore the mask and cut the text to its first stateLength.length
            // characters.
            this.take(stateLength.length)
        }
    }
}
