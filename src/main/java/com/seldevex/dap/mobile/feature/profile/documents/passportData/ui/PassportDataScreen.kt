/*
 * Renders the passport-data profile screen as a column with a navigation bar, a fixed spacer and
 * then one of three bodies, chosen by the passport view mode read from the screen view model. The
 * add body has a button that asks the passport view model to open the passport description. The
 * pending body shows the title with an hourglass icon. The show body lists the stored passport
 * fields as read-only inputs. Labels and texts come from the screen data item, values come from
 * the collected passport state, and every back action goes to the same goBack call.
 */
package com.seldevex.dap.mobile.feature.profile.documents.passportData.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.PassportViewMode
import com.seldevex.dap.mobile.feature.profile.documents.passportData.ui.data.PassportDataScreenData
import com.seldevex.dap.mobile.feature.profile.documents.passportData.ui.viewmodel.PassportDataScreenViewModel
import com.seldevex.dap.mobile.feature.profile.documents.passportData.viewModel.PassportDataViewModel
import com.seldevex.dap.mobile.shared.domain.entity.PassportData
import com.seldevex.dap.mobile.uikit.buttons.BorderlessButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.inputs.Input
import com.seldevex.dap.mobile.uikit.inputs.state.InputKeyboardState
import com.seldevex.dap.mobile.uikit.inputs.state.InputLengthState
import com.seldevex.dap.mobile.uikit.inputs.state.InputState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Uses two view models: viewmodel only receives navigation calls, while screenViewmodel only
 * supplies the mode and passport state that drive what is drawn.
 */
@Composable
internal fun PassportDataScreen(
    item: PassportDataScreenData,
    viewmodel: PassportDataViewModel,
    screenViewmodel: PassportDataScreenViewModel,
) {

    // collectAsState with no initial value reads the flow's current value, and reading .value
    // below makes this screen recompose whenever the mode or passport data changes.
    val modeState = screenViewmodel.modeState.collectAsState()
    val passportDataState = screenViewmodel.passportDataState.collectAsState()

    Column(
        modifier = Modifier
            .statusBars()
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        NavigationBar(
            title = item.title,
            onClickBack = { viewmodel.goBack() },
        )

        Spacer(modifier = Modifier.padding(top = Dp(ComposeConstants.Value24.value)))

        // Only the SHOW branch receives passport data, so the add and pending bodies do not depend
        // on what passport state holds.
        when (modeState.value) {
            PassportViewMode.ADD -> PassportAddScreen(item, viewmodel)
            PassportViewMode.PENDING -> PassportPendingScreen(item)
            PassportViewMode.SHOW -> PassportShowScreen(item, passportDataState.value)

        }
    }

    // Placed outside the Column but inside the same composable, so the system back gesture is
    // intercepted while this screen is shown and behaves exactly like the navigation bar's back
    // arrow.
    BackHandler {

        viewmodel.goBack()
    }
}

@Composable
private fun PassportAddScreen(data: PassportDataScreenData, model: PassportDataViewModel) {

    // SpaceBetween keeps the title at the start; the button's fillMaxWidth lets it take whatever
    // width the title leaves in the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dp(ComposeConstants.Value16.value)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        TextContent(
            modifier = Modifier.testTag("Text"),
            text = data.addButtonTitle,
            color = ContextCompat.getColor(LocalContext.current, R.color.color_black),
        )

        BorderlessButton(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("AddPassportButton"),
            text = data.addButtonText,
            state = ButtonState.SmallGreen,
            onClick = { model.goToPassportDescription() }
        )
    }
}

@Composable
private fun PassportPendingScreen(data: PassportDataScreenData) {

    // Top alignment keeps the icon level with the first line of the title if the text wraps to
    // several lines.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dp(ComposeConstants.Value16.value)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {

        TextContent(
            modifier = Modifier.testTag("Text"),
            text = data.addButtonTitle,
            color = ContextCompat.getColor(LocalContext.current, R.color.color_black),
        )

        // The colour resource resolves to an ARGB int, which is wrapped in a Compose Color so it
        // can be used as the icon tint.
        Icon(
            painter = painterResource(id = R.drawable.ic_hourglass),
            contentDescription = "Pending Icon",
            tint = Color(ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)),
        )
    }
}

@Composable
private fun PassportTextField(label: String, value: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // isReadOnly shows the value without allowing edits; the error flag is remembered
        // separately for each field and starts false, so no error styling appears.
        Input(
            modifier = Modifier.testTag("ProfilePassportData"),
            text = value,
            label = label,
            isReadOnly = true,
            colorValue = ContextCompat.getColor(LocalContext.current, R.color.color_black),
            error = remember { mutableStateOf(false) },
            stateInput = InputState.SingleLabel,
            stateKeyboard = InputKeyboardState.Empty,
            stateLength = InputLengthState.Unspecified,
        )
    }
}


@Composable
private fun PassportShowScreen(data: PassportDataScreenData, passportData: PassportData) {
    // The column scrolls vertically so all six read-only fields stay reachable when the screen is
    // shorter than the list.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Each nullable passport value falls back to an empty string, so a missing field renders
        // as an empty input with only its label.
        PassportTextField(data.serialNumberLabel, passportData.serialNumber ?: "")

        PassportTextField(data.issuedLabel, passportData.issuedBy ?: "")

        PassportTextField(data.dateIssuedLabel, passportData.dateOfIssue ?: "")

        PassportTextField(data.departmentCodeLabel, passportData.divisionCode ?: "")

        PassportTextField(data.addressLabel, passportData.addressRegistration ?: "")

        PassportTextField(data.dateLabel, passportData.dateRegistration ?: "")
    }
}
