/*
 * Renders onboarding step 1 of 4, where the user picks a location. It reads the view model's item
 * and error flows as Compose state and shows one of two bodies: an intro with an illustration
 * while no city is set, or the chosen city's details once one is. Both bodies end with
 * LocationScreenButtons, whose primary button calls selectLocationAction when the city is
 * non-empty and activeButtonAction otherwise. Every callback receives item.state from the current
 * composition. An error snackbar overlays the bottom and clears itself through setError after 4000
 * ms. Spacing, text styles and button sizes shrink when rememberWindowSize classes the available
 * height as Compact.
 */
package com.seldevex.dap.mobile.feature.onboarding.location.presentation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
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
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.onboarding.location.presentation.ui.data.OnboardingLocationState
import com.seldevex.dap.mobile.feature.onboarding.location.presentation.ui.viewModel.OnboardingLocationScreenViewModel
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
 * 'Choose geolocation' Screen
 *
 * */

@Composable
fun OnboardingLocationScreen(viewModel: OnboardingLocationScreenViewModel,
                             navigationAction: (OnboardingLocationState) -> Unit,
                             activeButtonAction: (OnboardingLocationState) -> Unit,
                             borderlessButtonAction: (OnboardingLocationState) -> Unit,
                             selectLocationAction: (OnboardingLocationState) -> Unit) {
    // collectAsState recomposes the screen on each emission, so item is always the latest snapshot
    // and the lambdas below pass that snapshot's state.
    val item = viewModel.itemState
        .collectAsState().value

    // An empty string means there is no error to show; any other value is displayed verbatim in
    // the snackbar.
    val errorMessage = viewModel.errorState
        .collectAsState().value

    // The Box layers the content column and the error row, so the BottomCenter-aligned snackbar
    // overlays the content instead of pushing it up.
    Box(
        modifier = Modifier
            .statusBarsBottom()
            .fillMaxSize()
            .background(colorResource(id = R.color.color_white_solid)),
        contentAlignment = Alignment.TopStart){
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Top bar
            OnboardingTopBar(
                title = item.title,
                currentStep = 1,
                totalSteps = 4,
                stepTitle = item.stepIndicatorTitle,
                stepSubtitle = item.stepIndicatorDescription,
                navigationAction = { navigationAction(item.state) })

            // Content
            if (item.city.isNotEmpty()) {
                // The body is chosen by whether the city is empty. For example, city "" leads to
                // the else branch, while any non-empty value such as "Oslo" shows this body. The
                // same city string also decides what the primary button does.
                AfterLocationSelectContent(cityDescription = item.cityDescription,
                    citySecondDescription = item.citySecondDescription,
                    city = item.city,
                    activeButtonText = item.activeButtonText,
                    borderlessButtonText = item.borderlessButtonText,
                    activeButtonAction = { activeButtonAction(item.state) },
                    borderlessButtonAction = { borderlessButtonAction(item.state) },
                    selectLocationAction = { selectLocationAction(item.state) }
                )
            } else {
                // City is always empty in this branch, so the primary button here can only reach
                // activeButtonAction, never selectLocationAction.
                BeforeLocationSelectContent(description = item.description,
                    city = item.city,
                    activeButtonText = item.activeButtonText,
                    borderlessButtonText = item.borderlessButtonText,
                    activeButtonAction = { activeButtonAction(item.state) },
                    borderlessButtonAction = { borderlessButtonAction(item.state) },
                    selectLocationAction = { selectLocationAction(item.state) }
                )
            }
        }

        // Error
        Row(
            modifier = Modifier.align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            // The snackbar and its timer exist only while the message is non-empty. Clearing the
            // message removes both, and that also cancels a pending countdown.
            if(errorMessage.isNotEmpty()) {
                SnackbarContent(
                    text = errorMessage,
                    snackbarState = SnackbarState.Error
                )

                // The effect is keyed on the message. A different message cancels the running
                // delay and starts a new 4000 ms countdown. Setting the same text again does not
                // restart it. When the delay finishes, setError("") empties the state, which
                // removes this block.
                LaunchedEffect(key1 = errorMessage, block = {
                    delay(4000L)
                    viewModel.setError(error = "")
                })
            }
        }

        // Handle Android device back button behavior
        BackHandler(true, { navigationAction(item.state) })
    }
}

/**
 * Shows the pre-selection body: a centered description, an illustration that shrinks to the space
 * left over, and the shared buttons pinned below.
 */
@Composable
fun BeforeLocationSelectContent(description: String,
                                city: String,
                                activeButtonText: String,
                                borderlessButtonText: String,
                                activeButtonAction: () -> Unit,
                                borderlessButtonAction: () -> Unit,
                                selectLocationAction: () -> Unit) {

    // Get colors
    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_120)
    // The horizontal inset (16 dp) and the gap above the description (24 dp). The 24 dp value is
    // reused as bottom padding for the upper column.
    val defaultPadding = ComposeConstants.Value16.value.dp
    val descriptionTopPadding = ComposeConstants.Value24.value.dp

    // BoxWithConstraints exposes maxHeight and maxWidth, and rememberWindowSize needs both to
    // classify the window.
    BoxWithConstraints(modifier = Modifier) {
        val windowSize = rememberWindowSize(heightDp = maxHeight, widthDp = maxWidth)
        // A Compact height class switches this body and the buttons to their small variants.
        val isSmallHeight = windowSize.heightInfo is WindowType.Compact
        // For example, a Compact height leaves 8 dp under the description, while any other class
        // leaves 44 dp.
        val descriptionBottomPadding = if (isSmallHeight) ComposeConstants.Value8.value.dp else ComposeConstants.Value44.value.dp

        val descriptionTextState = if (isSmallHeight) {
            TextState.SiriusTextFieldsSmall
        } else {
            TextState.SiriusTextFieldsMedium
        }

        Column(
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives this column all the height the buttons don't use, which keeps the
            // buttons at the bottom of the screen.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(bottom = descriptionTopPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TextContent(
                    modifier = Modifier.padding(start = defaultPadding,
                        top = descriptionTopPadding, end = defaultPadding, bottom = descriptionBottomPadding),
                    textState = descriptionTextState,
                    alignState = AlignState.Center,
                    text = description,
                    color = textColor
                )
                // The image box is capped at 240 dp. Its non-filling weight lets it shrink when
                // the text leaves little room, without stretching to fill spare height.
                Box(
                    modifier = Modifier
                        .heightIn(max = ComposeConstants.Value240.value.dp)
                        .align(Alignment.CenterHorizontally)
                        .weight(1f, false),
                    contentAlignment = Alignment.TopStart
                ) {
                    val painter = painterResource(id = R.drawable.ic_no_geo_with_shadow)
                    // fillMaxHeight plus an aspect ratio taken from the drawable's intrinsic
                    // width/height makes the width follow the shrunken height. This keeps the
                    // illustration undistorted.
                    Image(
                        painter = painter,
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxHeight()
                            .aspectRatio(painter.intrinsicSize.width / painter.intrinsicSize.height, false)
                    )
                }
            }

            // The buttons sit outside the weighted column, so they keep their natural height.
            LocationScreenButtons(
                isSmallHeight = isSmallHeight,
                city = city,
                activeButtonText = activeButtonText,
                borderlessButtonText = borderlessButtonText,
                activeButtonAction = activeButtonAction,
                borderlessButtonAction = borderlessButtonAction,
                selectLocationAction = selectLocationAction
            )
        }
    }
}

/**
 * Shows the post-selection body: an optional illustration, a description, the city name as a
 * heading and a second description, with the shared buttons pushed to the bottom.
 */
@Composable
private fun AfterLocationSelectContent(cityDescription: String,
                                       citySecondDescription: String,
                                       city: String,
                                       activeButtonText: String,
                                       borderlessButtonText: String,
                                       activeButtonAction: () -> Unit,
                                       borderlessButtonAction: () -> Unit,
                                       selectLocationAction: () -> Unit) {
    // Get colors
    val primaryTextColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_120)
    // Three shades are used: primary for the first description, secondary for the second, and main
    // for the city name.
    val secondaryTextColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
    val mainTextColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)

    val defaultPadding = ComposeConstants.Value16.value.dp
    val defaultInternalPadding = ComposeConstants.Value8.value.dp
    // The column starts 32 dp below the top bar. The 8 dp internal padding separates the
    // description from the city name.
    val descriptionTopPadding = ComposeConstants.Value32.value.dp

    BoxWithConstraints(modifier = Modifier) {
        // This uses the same Compact-height test as the pre-selection body, so both bodies switch
        // layout at the same window size.
        val windowSize = rememberWindowSize(heightDp = maxHeight, widthDp = maxWidth)
        val isSmallHeight = windowSize.heightInfo is WindowType.Compact

        // A Compact height sets the image size to 0 dp, which hides the illustration; otherwise it
        // is 180 dp square.
        val mapSize = if (isSmallHeight) ComposeConstants.Value0.value.dp else ComposeConstants.Value180.value.dp
        // The city heading drops from H1 to H2 style on a Compact height.
        val mainTextState = if (isSmallHeight) TextState.SiriusH2 else TextState.SiriusH1
        // This value becomes the first description's top padding. It is 0 dp when the image is
        // hidden, so no gap is left where the image would be.
        val mapBottomPadding = if (isSmallHeight) ComposeConstants.Value0.value.dp else ComposeConstants.Value32.value.dp

        // Unlike the pre-selection body, this column has no weighted child holding the text. Free
        // height is absorbed by the Spacer above the buttons.
        Column(
            modifier = Modifier
                .padding(top = descriptionTopPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This is the same drawable as the pre-selection body, but here it is sized as a fixed
            // square instead of by its aspect ratio.
            val painter = painterResource(id = R.drawable.ic_no_geo_with_shadow)
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier.size(mapSize)
            )
            // Descriptions
            TextContent(
                modifier = Modifier.padding(start = defaultPadding, top = mapBottomPadding, end = defaultPadding),
                textState = TextState.SiriusTextFieldsMedium,
                alignState = AlignState.Center,
                text = cityDescription,
                color = primaryTextColor
            )

            // The city name is the visual focus, in the largest style and the main color.
            TextContent(
                modifier = Modifier.padding(start = defaultPadding, top = defaultInternalPadding, end = defaultPadding),
                textState = mainTextState,
                alignState = AlignState.Center,
                text = city,
                color = mainTextColor
            )
            // The second description uses the small text style at every window size.
            TextContent(
                modifier = Modifier.padding(start = defaultPadding, top = defaultPadding, end = defaultPadding),
                textState = TextState.SiriusTextFieldsSmall,
                alignState = AlignState.Center,
                text = citySecondDescription,
                color = secondaryTextColor
            )
            // Screen content bottom frame
            Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
            // The Spacer's weight(1f) takes all leftover height, which pushes these buttons to the
            // bottom edge.
            LocationScreenButtons(
                isSmallHeight = isSmallHeight,
                city = city,
                activeButtonText = activeButtonText,
                borderlessButtonText = borderlessButtonText,
                activeButtonAction = activeButtonAction,
                borderlessButtonAction = borderlessButtonAction,
                selectLocationAction = selectLocationAction
            )
        }
    }
}

/**
 * Shared button block for both bodies. It picks sizes from isSmallHeight and routes the primary
 * click based on whether a city is set.
 */
@Composable
private fun LocationScreenButtons(isSmallHeight: Boolean,
                                  city: String,
                                  activeButtonText: String,
                                  borderlessButtonText: String,
                                  activeButtonAction: () -> Unit,
                                  borderlessButtonAction: () -> Unit,
                                  selectLocationAction: () -> Unit) {
    val defaultPadding = ComposeConstants.Value16.value.dp
    // 24 dp keeps the buttons clear of the bottom edge.
    val descriptionBottomPadding = ComposeConstants.Value24.value.dp

    // The primary button is the small purple variant on a Compact height and the large one
    // otherwise.
    val buttonState = if (isSmallHeight) {
        ButtonState.SmallPurple
    } else {
        ButtonState.LargePurple
    }

    // The secondary text button follows the same small/large switch, so both buttons change size
    // together.
    val borderButtonState = if (isSmallHeight) {
        ButtonState.SmallTextPurple
    } else {
        ButtonState.LargeTextPurple
    }

    // Arrangement.Top stacks the primary button directly above the text button.
    Column(
        modifier = Modifier.padding(bottom = descriptionBottomPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Next step button
        ActiveButton(text = activeButtonText, state = buttonState, onClick = {
            // Select location once a city is known
            if(city.isNotEmpty()) {
                // A non-empty city, for example "Oslo", routes the primary click here. An empty
                // city routes it to activeButtonAction below.
                selectLocationAction()
            } else {
                activeButtonAction()
            }
        })
        // The text button always calls borderlessButtonAction, whether or not a city is set.
        BorderlessButton(modifier = Modifier.padding(horizontal = defaultPadding),
            text = borderlessButtonText,
            state = borderButtonState,
            onClick = {
            borderlessButtonAction()
        })
    }
}
