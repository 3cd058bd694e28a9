/*
 * Renders the profile edit page by collecting the view model's flows into Compose state, then lays
 * them out as a fixed navigation bar, a scrollable middle section and a bottom delete block. The
 * screen never navigates by itself: every user action calls one of the caller's lambdas. Email
 * edits are written back to the view model and, apart from the first one after verification,
 * passed on through onChangeData. Both the bar's back button and the system back gesture call
 * navigationBack and then clearData, so the view model is cleared however the user leaves.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.ui.viewModel.ProfileEditScreenViewModel
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.inputs.Input
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.seldevex.dap.mobile.uikit.inputs.state.InputKeyboardState
import com.seldevex.dap.mobile.uikit.inputs.state.InputLengthState
import com.seldevex.dap.mobile.uikit.inputs.state.InputState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.screens.profileEdit.blocks.ProfileDeleteContent
import com.seldevex.dap.mobile.uikit.screens.profileEdit.blocks.ProfileImageContent
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun ProfileEditScreen(
    viewModel: ProfileEditScreenViewModel,
    modifier: Modifier = Modifier,
    navigationBack: () -> Unit,
    navigationImage: () -> Unit,
    navigationEmailConfirm: () -> Unit,
    navigationEmail: () -> Unit,
    navigationSave: () -> Unit,
    navigationDelete: () -> Unit,
    navigationSupport: () -> Unit,
    onChangeData: (String) -> Unit
) {
    // collectAsState makes each .value read below subscribe this composable, so any emission on
    // these flows recomposes the parts that read it.
    val itemState = viewModel.itemState.collectAsState()
    val profileInfoState = viewModel.profileInfoState.collectAsState()
    // imageDataState and deleteInfoState are handed on as State objects rather than values, so the
    // child composables read them themselves.
    val imageDataState = viewModel.imageData.collectAsState()
    val emailState = viewModel.emailState.collectAsState()
    val needSaveState = viewModel.needSaveState.collectAsState()
    val deleteInfoState = viewModel.deleteInfoState.collectAsState()

    // The first change after verification is not reported as a data change
    val onChangeEmail: (String) -> Unit = {
        if (viewModel.isFirstVerify.value.not()) {
            // Worked case: if isFirstVerify is true, the first edit skips onChangeData and the
            // flag is then cleared, so the second edit and every later one are reported.
            onChangeData(it)
        }
        viewModel.isFirstVerify.value = false
    }

    // Spacing values come from ComposeConstants and are converted to dp here, so all paddings
    // below share one scale.
    val padding8 = ComposeConstants.Value8.value.dp
    val padding16 = ComposeConstants.Value16.value.dp
    val padding24 = ComposeConstants.Value24.value.dp

    // ContextCompat.getColor returns a packed ARGB Int rather than a Compose Color, and that Int
    // is what TextContent's textColor receives below.
    val blackColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
    val redColor = ContextCompat.getColor(LocalContext.current, R.color.color_red)
    val barneyColor = ContextCompat.getColor(LocalContext.current, R.color.color_barney)

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(R.color.color_white_solid))
            .testTag("ProfileEditScreen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // On back, navigationBack runs before clearData, the same order BackHandler uses at the
        // end.
        NavigationBar(
            navigationState = NavigationBarState.Profile,
            title = itemState.value.title,
            menuIconColor = Color.Unspecified,
            clickBack = {
                navigationBack()
                viewModel.clearData()
            }
        )
        // weight(1F) gives this scrolling column all the height left between the bar and the
        // delete block, so ProfileDeleteContent stays pinned at the bottom while only the middle
        // scrolls.
        Column(
            modifier = Modifier
                .weight(1F)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ProfileImageContent(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                imageUrl = imageDataState,
                reloadCount = viewModel.imageReloadCount,
                onClick = navigationImage
            )
            // The name line is dropped entirely when the name is empty, while the phone line below
            // is drawn even when the phone is empty.
            if (profileInfoState.value.name.isNotEmpty()) {
                TextContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = padding16, top = padding16, end = padding16),
                    textState = TextState.H4_24,
                    alignState = AlignState.Center,
                    text = profileInfoState.value.name,
                    textColor = blackColor
                )
            }
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = padding16, top = padding8, end = padding16, bottom = padding24),
                textState = TextState.H4_24,
                alignState = AlignState.Center,
                text = profileInfoState.value.phone,
                textColor = barneyColor
            )
            // The input is read-only: tapping it opens the email screen and clears the email error
            // flag. onValueChange still stores the value in the view model and runs onChangeEmail.
            // The trailing info icon appears only while the email is unverified and opens the
            // confirmation flow.
            Input(
                modifier = Modifier.padding(top = padding16),
                text = emailState.value,
                label = itemState.value.emailHint,
                isReadOnly = true,
                error = viewModel.errorEmail,
                stateInput = InputState.SingleLabel,
                stateKeyboard = InputKeyboardState.Email,
                stateLength = InputLengthState.Unspecified,
                onClick = {
                    navigationEmail()
                    viewModel.clearErrorEmail()
                },
                onValueChange = {
                    viewModel.setEmail(it)
                    onChangeEmail(it)
                },
                trailingIcon = if (viewModel.verifyEmail.value) null else {
                    {
                        Image(
                            modifier = Modifier.clickable { navigationEmailConfirm() },
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_profile_edit_email_info),
                            contentDescription = null
                        )
                    }
                }
            )
            // At most one red hint is shown, and the incorrect-email error wins. If errorEmail is
            // true, emailIncorrect is shown. Otherwise, if verifyEmail is false, emailError is
            // shown. When the email is valid and verified, no hint is shown.
            if (viewModel.errorEmail.value) {
                TextContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = padding16),
                    textState = TextState.XSmall,
                    text = itemState.value.emailIncorrect,
                    textColor = redColor
                )
            } else if (viewModel.verifyEmail.value.not()) {
                TextContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = padding16),
                    textState = TextState.XSmall,
                    text = itemState.value.emailError,
                    textColor = redColor
                )
            }
            // The save button exists only while needSaveState is true, and navigationSave receives
            // no arguments.
            if (needSaveState.value) {
                ActiveButton(
                    modifier = Modifier.padding(horizontal = padding16, vertical = padding24),
                    text = itemState.value.button,
                    state = ButtonState.Normal,
                    onClick = navigationSave
                )
            }
        }
        // Sitting outside the scrolling column, the delete and support block is always visible
        // below the form.
        ProfileDeleteContent(
            deleteButton = itemState.value.deleteButton,
            deleteText = itemState.value.deleteText,
            supportButton = itemState.value.supportButton,
            deleteState = deleteInfoState,
            navigationDelete = navigationDelete,
            navigationSupport = navigationSupport
        )
    }

    // Enabled unconditionally, this handler intercepts every system back press on this screen and
    // repeats the bar's back sequence, so the view model is cleared on either back path.
    BackHandler(true) {
        navigationBack()
        viewModel.clearData()
    }
}
