/*
 * Renders the second of four onboarding steps: an address line read from the view model, two
 * descriptive texts and two buttons. OnboardingAddressScreen collects three state flows from the
 * view model (screen texts, address, error) and hands plain strings and callbacks down to
 * AddressContent. AddressContent picks the image size, paddings and line limit from the height it
 * is given, then passes the same compact flag to AddressScreenButtons to choose button styles. The
 * primary button returns the current address and texts to the caller, and the secondary button and
 * navigation callbacks are passed through unchanged. A non-empty error shows a snackbar that
 * clears itself after four seconds by writing an empty string back to the view model.
 */
package com.seldevex.dap.mobile.feature.onboarding.address.presentation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.feature.onboarding.address.presentation.ui.data.OnboardingAddressScreenViewModelItem
import com.seldevex.dap.mobile.feature.onboarding.address.presentation.ui.viewModel.OnboardingAddressScreenViewModel
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.BorderlessButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.SnackbarContent
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import com.seldevex.dap.mobile.uikit.onboardingTopBar.OnboardingTopBar
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.compose.WindowType
import com.seldevex.dap.mobile.uikit.utils.compose.rememberWindowSize
import com.seldevex.dap.mobile.uikit.utils.statusBarsBottom
import kotlinx.coroutines.delay

/**
 * Entry composable for the step, taking the view model plus three callbacks. The caller decides
 * what navigation, confirming the address and the secondary action actually do.
 */
@Composable
fun OnboardingAddressScreen(
    viewModel: OnboardingAddressScreenViewModel,
    navigationAction: () -> Unit,
    activeButtonAction: (address: Address, item: OnboardingAddressScreenViewModelItem) -> Unit,
    borderlessButtonAction: () -> Unit
) {
    // Each collectAsState subscription triggers recomposition when its flow emits, so the values
    // below are the latest ones seen by this composition.
    val item = viewModel.itemState.collectAsState().value
    val address = viewModel.addressState.collectAsState().value
    val error = viewModel.errorState.collectAsState().value

    Box(
        modifier = Modifier
            .statusBarsBottom()
            .fillMaxSize()
            .background(colorResource(id = R.color.color_white_solid)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            OnboardingTopBar(
                title = item.title,
                currentStep = 2,
                totalSteps = 4,
                stepTitle = item.stepIndicatorTitle,
                stepSubtitle = item.stepIndicatorDescription,
                navigationAction = navigationAction
            )
            AddressContent(
                addressDescription = item.addressDescription,
                addressSecondDescription = item.addressSecondDescription,
                addressLine = item.address,
                activeButtonText = item.activeButtonText,
                borderlessButtonText = item.borderlessButtonText,
                activeButtonAction = { activeButtonAction(address, item) },
                borderlessButtonAction = borderlessButtonAction
            )
        }

        // Because Box stacks its children, this row is drawn after the column and overlays its
        // bottom edge instead of taking space from it.
        Row(
            modifier = Modifier.align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // An empty string means no error, so clearing the error is done by setting it to an
            // empty string rather than null.
            if (error.isNotEmpty()) {
                SnackbarContent(
                    text = error,
                    snackbarState = SnackbarState.Error,
                )
                // The effect is keyed on the error text, so a different message restarts the
                // four-second timer. When the error is set to empty, this branch leaves
                // composition and any running effect is cancelled.
                LaunchedEffect(error) {
                    delay(4000L)
                    viewModel.setError("")
                }
            }
        }

        // Always enabled, so the system back gesture never falls through to default handling. It
        // runs the same callback as the top bar's navigation action.
        BackHandler(enabled = true) {
            navigationAction()
        }
    }
}

/**
 * Lays out the illustration, the three texts and the buttons, adapting their sizes to the height
 * available inside this box rather than to the whole screen.
 */
@Composable
private fun AddressContent(
    addressDescription: String,
    addressSecondDescription: String,
    addressLine: String,
    activeButtonText: String,
    borderlessButtonText: String,
    activeButtonAction: () -> Unit,
    borderlessButtonAction: () -> Unit
) {
    val context = LocalContext.current
    BoxWithConstraints {
        // The window type is computed from BoxWithConstraints' maxHeight and maxWidth, which are
        // the constraints passed in by the parent column.
        val windowSize = rememberWindowSize(heightDp = maxHeight, widthDp = maxWidth)
        val isCompactHeight = windowSize.heightInfo is WindowType.Compact

        // On a compact height the image gets the Value0 size and the column drops its top padding,
        // leaving more room for text. The address line may then use three lines instead of two.
        val itemImageSize = if (isCompactHeight){
            Dp(ComposeConstants.Value0.value)
        } else {
            Dp(ComposeConstants.Value180.value)
        }
        val itemDescriptionFirstTopPadding = if (isCompactHeight){
            Dp(ComposeConstants.Value16.value)
        } else {
            Dp(ComposeConstants.Value32.value)
        }
        val columnTopPadding = if (isCompactHeight){
            Dp(ComposeConstants.Value0.value)
        } else {
            Dp(ComposeConstants.Value32.value)
        }
        val itemDescriptionSecondMaxLines = if (isCompactHeight){
            3
        } else {
            2
        }

        Column(
            modifier = Modifier.padding(top = columnTopPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_no_geo_with_shadow),
                contentDescription = "",
                modifier = Modifier.size(itemImageSize)
            )
            // Only this first text's top padding changes with the compact flag. The other two
            // texts keep fixed gaps above them.
            TextContent(
                modifier = Modifier.padding(
                    start = Dp(ComposeConstants.Value16.value),
                    top = itemDescriptionFirstTopPadding,
                    end = Dp(ComposeConstants.Value16.value)
                ),
                textState = TextState.SiriusTextFieldsMedium,
                textAlignState = AlignState.Center,
                text = addressDescription,
                textColor = ContextCompat.getColor(context, R.color.color_black_120)
            )
            // The address line is the only text given a maxLines limit, so a long address is cut
            // at two or three lines while the descriptions are unbounded.
            TextContent(
                modifier = Modifier.padding(
                    start = Dp(ComposeConstants.Value16.value),
                    top = Dp(ComposeConstants.Value8.value),
                    end = Dp(ComposeConstants.Value16.value)
                ),
                textState = TextState.SiriusH2,
                textAlignState = AlignState.Center,
                text = addressLine,
                textColor = ContextCompat.getColor(context, R.color.color_black_140),
                maxLines = itemDescriptionSecondMaxLines
            )
            TextContent(
                modifier = Modifier.padding(
                    start = Dp(ComposeConstants.Value16.value),
                    top = Dp(ComposeConstants.Value16.value),
                    end = Dp(ComposeConstants.Value16.value)
                ),
                textState = TextState.SiriusTextFieldsSmall,
                textAlignState = AlignState.Center,
                text = addressSecondDescription,
                textColor = ContextCompat.getColor(context, R.color.color_black_100)
            )

            // A weighted child makes the column fill the height left by its constraints, so the
            // buttons are pushed to the bottom and the spacer absorbs the slack. It needs
            // ColumnScope, which is why it sits directly in this Column.
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .weight(1f))

            AddressScreenButtons(
                isCompactHeight = isCompactHeight,
                activeButtonText = activeButtonText,
                borderlessButtonText = borderlessButtonText,
                activeButtonAction = activeButtonAction,
                borderlessButtonAction = borderlessButtonAction
            )
        }
    }
}

/**
 * Stacks the primary and text buttons, choosing small or large styles from the same compact flag
 * used for the content above.
 */
@Composable
private fun AddressScreenButtons(
    isCompactHeight: Boolean,
    activeButtonText: String,
    borderlessButtonText: String,
    activeButtonAction: () -> Unit,
    borderlessButtonAction: () -> Unit
) {
    val bottomStartPadding = Dp(ComposeConstants.Value16.value)
    val bottomPadding = Dp(ComposeConstants.Value24.value)
    // Compact height selects the small purple style, otherwise the large one. The borderless
    // button below follows the same rule with its text style.
    val activeButtonState = if (isCompactHeight){
        ButtonState.SmallPurple
    } else {
        ButtonState.LargePurple
    }
    val borderlessButtonState = if (isCompactHeight){
        ButtonState.SmallTextPurple
    } else {
        ButtonState.LargeTextPurple
    }
    Column(
        modifier = Modifier.padding(bottom = bottomPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ActiveButton(
            text = activeButtonText,
            state = activeButtonState,
            onClick = activeButtonAction
        )
        // Only the borderless button gets horizontal padding here. The active button is placed
        // with no extra modifier.
        BorderlessButton(
            modifier = Modifier.padding(horizontal = bottomStartPadding),
            text = borderlessButtonText,
            state = borderlessButtonState,
            onClick = borderlessButtonAction
        )
    }
}
