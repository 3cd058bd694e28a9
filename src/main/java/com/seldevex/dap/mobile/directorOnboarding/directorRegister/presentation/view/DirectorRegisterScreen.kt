/*
 * Shows a form for a director's name, surname, email, shop and job, reading every field's current
 * value from the view model's state flows. Typing goes into the view model through its setters.
 * Focusing a field calls that field's navigate callback, then onVerify, then clears that field's
 * error. The button hands all five values to navigateNext. Back, from the toolbar or the system,
 * calls navigateBack and then clearData. An error snackbar shows while the view model's flag is
 * true and turns it off again after four seconds.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.view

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.view.data.DirectorRegisterScreenData
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.view.viewModel.DirectorRegisterScreenViewModel
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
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
 * The screen keeps no field values itself: the view model owns them, and the callbacks only
 * receive snapshots read when they fire.
 */
@Composable
fun DirectorRegisterScreen(
    data: DirectorRegisterScreenData,
    viewModel: DirectorRegisterScreenViewModel,
    onChangeData: (
        name: String, 
        surname: String, 
        email: String, 
        job: String
    ) -> Unit,
    navigateBack: () -> Unit,
    navigateNext: (
        name: String, 
        surname: String, 
        email: String, 
        shop: String, 
        job: String
    ) -> Unit,
    navigateNameInput: () -> Unit,
    navigateSurnameInput: () -> Unit,
    navigateEmailInput: () -> Unit,
    navigateShopInput: () -> Unit,
    navigateJobInput: () -> Unit
) {
    // ContextCompat returns packed ARGB ints. The background wraps its int in Color(...), while
    // TextContent takes the raw int.
    val colorWhiteSolid = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
    val colorBlack = ContextCompat.getColor(LocalContext.current, R.color.color_black)

    val padding16 = ComposeConstants.Value16.value.dp
    val padding8 = ComposeConstants.Value8.value.dp

    // collectAsState subscribes for as long as the screen is composed, so a change to the snackbar
    // flag recomposes the bottom Row.
    val errorSnackbarState = viewModel.errorSnackbarState.collectAsState()

    // The lambdas below are keyed on these State holders, which stay the same object across
    // recompositions. They still see fresh values because they read .value when they run, not when
    // they are created.
    val nameState = viewModel.nameState.collectAsState()
    val surnameState = viewModel.surnameState.collectAsState()
    val emailState = viewModel.emailState.collectAsState()
    val shopState = viewModel.shopState.collectAsState()
    val jobState = viewModel.jobState.collectAsState()

    // The first verification only resets the flag without reporting the data
    val onVerify = remember(
        viewModel,
        onChangeData,
        nameState,
        surnameState,
        emailState,
        jobState
    ) {
        {
            // While isFirstVerify is true, the call only flips it to false. For example, focusing
            // the name field first reports nothing, and focusing surname afterwards sends the
            // current name, surname, email and job. The shop value is never part of this report.
            if(!viewModel.isFirstVerify.value) onChangeData(
                nameState.value,
                surnameState.value,
                emailState.value,
                jobState.value
            )
            viewModel.isFirstVerify.value = false
        }
    }

    // Reads all five states at click time, so the button always forwards the latest values from
    // the view model.
    val onNext = remember(
        navigateNext,
        nameState,
        surnameState,
        emailState,
        shopState,
        jobState
    ) {
        {
            navigateNext(
                nameState.value,
                surnameState.value,
                emailState.value,
                shopState.value,
                jobState.value
            )
        }
    }

    // navigateBack runs before clearData. Both the toolbar and BackHandler share this one lambda,
    // so the two back paths behave the same.
    val onBack = remember(navigateBack, viewModel) {
        {
            navigateBack()
            viewModel.clearData()
        }
    }

    Box(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(Color(colorWhiteSolid))
            .testTag("DirectorRegisterScreen"),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NavigationBar(
                state = NavigationBarState.Default,
                onBack = onBack
            )

            // The bottom padding gives the last input room to scroll above the button, which
            // overlays the bottom of the outer Box rather than sitting in this Column.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = ComposeConstants.Value80.value.dp)
            ) {
                TextContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = padding16)
                        .testTag("DirectorRegisterTitle"),
                    textType = TextState.H3,
                    text = data.title,
                    color = colorBlack
                )
                TextContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = padding16)
                        .padding(top = padding16, bottom = padding8)
                        .testTag("DirectorRegisterText"),
                    textType = TextState.Small,
                    text = data.text,
                    color = colorBlack
                )

                // nameState is not passed back into the Input. Values reach the view model only
                // through onValueChange, and errors appear only through viewModel.errorName.
                Input(
                    modifier = Modifier.testTag("DirectorRegisterNameInputText"),
                    stateInput = InputState.SingleLabel,
                    text = "",
                    label = data.textNameInput,
                    onFocus = {
                        navigateNameInput()
                        onVerify()
                        viewModel.clearErrorName()
                    },
                    onValueChange = { viewModel.setName(it) },
                    error = viewModel.errorName,
                    stateKeyboard = InputKeyboardState.Empty,
                    stateLength = InputLengthState.Unspecified
                )
                Input(
                    modifier = Modifier.testTag("DirectorRegisterSurnameInputText"),
                    stateInput = InputState.SingleLabel,
                    text = "",
                    label = data.textSurnameInput,
                    onFocus = {
                        navigateSurnameInput()
                        onVerify()
                        viewModel.clearErrorSurname()
                    },
                    onValueChange = { viewModel.setSurname(it) },
                    error = viewModel.errorSurname,
                    stateKeyboard = InputKeyboardState.Empty,
                    stateLength = InputLengthState.Unspecified
                )
                // Same focus sequence as the name field, but with the email keyboard type. Its
                // error comes from viewModel.errorEmail.
                Input(
                    modifier = Modifier.testTag("DirectorRegisterEmailInputText"),
                    stateInput = InputState.SingleLabel,
                    text = "",
                    label = data.textEmailInput,
                    onFocus = {
                        navigateEmailInput()
                        onVerify()
                        viewModel.clearErrorEmail()
                    },
                    onValueChange = { viewModel.setEmail(it) },
                    error = viewModel.errorEmail,
                    stateKeyboard = InputKeyboardState.Email,
                    stateLength = InputLengthState.Unspecified
                )
                // The shop field skips onVerify and error clearing. Its error is a local state
                // that nothing in this screen ever sets to true, so no error shows for this field
                // from here.
                Input(
                    modifier = Modifier.testTag("DirectorRegisterShopInputText"),
                    stateInput = InputState.SingleLabel,
                    text = "",
                    label = data.textShopInput,
                    onFocus = navigateShopInput,
                    onValueChange = { viewModel.setShop(it) },
                    error = remember { mutableStateOf(false) },
                    stateKeyboard = InputKeyboardState.Empty,
                    stateLength = InputLengthState.Unspecified
                )
                // The job field follows the same focus sequence as name, surname and email, with
                // viewModel.errorJob as its error source.
                Input(
                    modifier = Modifier.testTag("DirectorRegisterJobInputText"),
                    stateInput = InputState.SingleLabel,
                    text = "",
                    label = data.textJobInput,
                    onFocus = {
                        navigateJobInput()
                        onVerify()
                        viewModel.clearErrorJob()
                    },
                    onValueChange = { viewModel.setJob(it) },
                    error = viewModel.errorJob,
                    stateKeyboard = InputKeyboardState.Empty,
                    stateLength = InputLengthState.Unspecified
                )
            }
        }

        // The button sits at the bottom of the Box. Since it comes after the scrolling Column, it
        // is drawn on top of any content scrolled beneath it.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ActiveButton(
                modifier = Modifier.padding(padding16),
                text = data.textButton,
                state = ButtonState.Normal,
                onClick = onNext,
                tag = "DirectorRegisterButtonText"
            )
        }

        // This Row is declared last in the Box, so the snackbar draws over the button, 6dp above
        // the bottom edge.
        Row(
            modifier = Modifier
                .padding(bottom = ComposeConstants.Value6.value.dp)
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The snackbar and its timer exist only while the flag is true. Turning the flag off
            // removes both from composition.
            if(errorSnackbarState.value) {
                Column {
                    SnackbarContent(
                        text = data.textSnackbar,
                        snackbarState = SnackbarState.Error,
                        testTag = "DirectorRegisterInputSnackbar",
                        isVisible = true
                    )
                }
                // The key is the State holder, which never changes, so the effect starts once each
                // time the snackbar enters composition. If the flag drops to false before 4000 ms,
                // the effect is cancelled. If the flag is set true again later, a fresh
                // four-second countdown starts.
                LaunchedEffect(errorSnackbarState) {
                    delay(4000)
                    // Clearing the flag through the view model recomposes this Row without the
                    // snackbar.
                    viewModel.setError(false)
                }
            }
        }
    }

    // System back goes through the same onBack as the toolbar, so it also clears the view model's
    // data after navigating.
    BackHandler(onBack = onBack)
}
