/*
 * Draws an onboarding permission screen on a purple background: a title, a phone picture overlaid
 * with three tilted cards, and two buttons. LongTempoPermissionScreen sets the background and back
 * handling, then passes the view model and two callbacks to PushScreenContent. PushScreenContent
 * reads the item state and measures its available height to decide whether to use compact sizes.
 * That single flag flows down into PushScreenButtons, ImageContent and each PushItem, where it
 * picks text styles, paddings, button states and icon sizes. Back press calls navigationAction,
 * the first button calls enablePushAction and the second calls navigateMainAction.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission.presentation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission.presentation.ui.viewModel.LongTempoPermissionScreenViewModel
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.compose.rememberWindowSize
import com.seldevex.dap.mobile.uikit.utils.compose.WindowType

/**
 * Root composable. It fills the whole area with purple and applies the statusBars modifier before
 * the content is placed. It also owns the system back behaviour.
 */
@Composable
fun LongTempoPermissionScreen(
    viewModel: LongTempoPermissionScreenViewModel,
    navigationAction: () -> Unit,
    enablePushAction: () -> Unit,
    navigateMainAction: () -> Unit,
) {
    // Resolves the colour resource to an ARGB int through the current Context, then wraps it in
    // Color, because the background modifier takes a Color rather than an int.
    val purple = Color(
        ContextCompat.getColor(LocalContext.current, R.color.color_purple_100),
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(purple)
            .statusBars(),
        contentAlignment = Alignment.TopStart,
    ) {
        // navigationAction is not passed down, so the back press is its only trigger.
        PushScreenContent(viewModel, enablePushAction, navigateMainAction)
    }
    // While this composable is in composition, BackHandler intercepts the system back press and
    // calls navigationAction instead of letting the default back handling run.
    BackHandler {
        navigationAction()
    }
}

@Composable
private fun PushScreenContent(
    viewModel: LongTempoPermissionScreenViewModel,
    enablePushAction: () -> Unit,
    navigateMainAction: () -> Unit,
) {
    // collectAsState subscribes to itemState, so each new value recomposes this function. Reading
    // .value straight away makes permissionData a snapshot for the current pass. Calling
    // collectAsState without an initial value requires itemState to be a StateFlow.
    val permissionData = viewModel.itemState.collectAsState()
        .value

    // Kept as a raw colour int, because TextContent's color argument is given as an int throughout
    // this file.
    val titleColor = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
    val topSpace = ComposeConstants.Value36.value.dp
    val sidePadding = ComposeConstants.Value40.value.dp

    // BoxWithConstraints exposes the maxHeight and maxWidth this screen actually receives. The
    // compact decision is therefore based on the space given here, not on the whole display.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        val windowSize = rememberWindowSize(
            heightDp = this.maxHeight,
            widthDp = this.maxWidth,
        )

        // Both the Compact and CompactMedium height classes count as compact; any other heightInfo
        // uses the regular sizes. Example: if the height is classed CompactMedium, the title uses
        // SiriusButtonsMedium, the vertical padding is Value24 and the image padding is Value48.
        val isCompactHeight = windowSize.heightInfo is WindowType.Compact ||
                windowSize.heightInfo is WindowType.CompactMedium

        val textState = if (isCompactHeight) {
            TextState.SiriusButtonsMedium
        } else {
            TextState.SiriusH2Medium
        }

        val verticalPadding = if (isCompactHeight) {
            ComposeConstants.Value24.value.dp
        } else {
            ComposeConstants.Value40.value.dp
        }

        // This is the reverse of the vertical padding choice: a short screen gets the wider side
        // padding, which narrows the image area.
        val horizontalPadding = if (isCompactHeight) {
            ComposeConstants.Value48.value.dp
        } else {
            ComposeConstants.Value16.value.dp
        }

        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title's bottom padding is the same verticalPadding that PushScreenButtons uses
            // as its top padding, so the image area gets equal spacing above and below.
            TextContent(
                modifier = Modifier
                    .padding(
                        start = sidePadding,
                        top = topSpace,
                        end = sidePadding,
                        bottom = verticalPadding,
                    ),
                textState = textState,
                gravity = AlignState.Center,
                data = permissionData.title,
                color = titleColor,
            )

            // weight(1f, false) makes the Column measure the unweighted title and buttons first.
            // This box then gets at most the height that is left, without being forced to fill it.
            // On short screens the image shrinks while the buttons keep their full size.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.CenterHorizontally)
                    .weight(
                        1f,
                        false,
                    )
                    .padding(
                        vertical = 0.dp,
                        horizontal = horizontalPadding,
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                ImageContent(
                    modifier = Modifier
                        .fillMaxSize(),
                    descriptionFirst = permissionData.descriptionFirst,
                    descriptionSecond = permissionData.descriptionSecond,
                    descriptionThird = permissionData.descriptionThird,
                    isCompact = isCompactHeight,
                )
            }

            // The buttons carry no weight, so they are always measured at their full height before
            // the image box.
            PushScreenButtons(
                verticalPadding = verticalPadding,
                isCompactHeight = isCompactHeight,
                buttonTextNext = permissionData.buttonNext,
                buttonTextSkip = permissionData.buttonSkip,
                actionEnablePush = enablePushAction,
                skipAction = navigateMainAction,
            )
        }
    }
}

/**
 * Stacks the confirm button above the skip button. The compact flag decides whether each button
 * uses a small or a large state.
 */
@Composable
private fun PushScreenButtons(
    verticalPadding: Dp,
    isCompactHeight: Boolean,
    buttonTextNext: String,
    buttonTextSkip: String,
    actionEnablePush: () -> Unit,
    skipAction: () -> Unit,
) {
    val horizontalPadding = ComposeConstants.Value16.value.dp
    val bottomPadding = ComposeConstants.Value24.value.dp

    Column(
        modifier = Modifier
            .padding(
                top = verticalPadding,
                bottom = bottomPadding,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both buttons use the same state choice, so they always match in size. They differ only
        // in colour overrides and padding.
        val buttonNextState = if (isCompactHeight) {
            ButtonState.SmallPurple
        } else {
            ButtonState.LargePurple
        }

        // Only this button overrides the background to purple and the text to white; the skip
        // button keeps whatever its state gives.
        ActiveButton(
            text = buttonTextNext,
            state = buttonNextState,
            backgroundOverride = ContextCompat.getColor(
                LocalContext.current,
                R.color.color_purple_100,
            ),
            textColorOverride = ContextCompat.getColor(
                LocalContext.current,
                R.color.color_white_100,
            ),
            onClick = actionEnablePush,
        )

        // Button for Skip action
        val buttonSkipState = if (isCompactHeight) {
            ButtonState.SmallPurple
        } else {
            ButtonState.LargePurple
        }

        // Only the skip button gets horizontal padding; the first button has no modifier of its
        // own.
        val buttonSkipModifier = Modifier.padding(
            horizontal = horizontalPadding,
            vertical = 0.dp,
        )

        ActiveButton(
            modifier = buttonSkipModifier,
            text = buttonTextSkip,
            state = buttonSkipState,
            onClick = skipAction,
        )
    }
}

/**
 * Layers a phone picture with a column of three PushItem cards. The cards are emitted after the
 * image inside the same Box, so they draw on top of it.
 */
@Composable
private fun ImageContent(
    modifier: Modifier,
    descriptionFirst: String,
    descriptionSecond: String,
    descriptionThird: String,
    isCompact: Boolean,
) {
    val colorBlack = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_black_40,
    )
    // Each card gets its own icon offset, applied relative to its coloured circle; negative Y
    // values lift the icon upward. For example, the wallet icon moves 0 horizontally and Value8
    // up.
    val offsetXLocation = ComposeConstants.Value6.value.dp
    val offsetYLocation = -ComposeConstants.Value16.value.dp

    val colorOrange = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_orange_100,
    )
    val offsetWalletX = ComposeConstants.Value0.value.dp
    val offsetWalletY = -ComposeConstants.Value8.value.dp

    val colorCoral = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_coral_100,
    )
    val offsetXBath = -ComposeConstants.Value4.value.dp
    val offsetYBath = -ComposeConstants.Value12.value.dp

    // start is used as start padding on the first and third cards and as end padding on the
    // second. Inside the centred column this shifts the cards alternately right and left.
    val start = ComposeConstants.Value24.value.dp
    // Only the first card's top padding depends on the compact flag; the other two always use
    // Value20.
    val topPaddingFirst = if (isCompact) {
        ComposeConstants.Value12.value.dp
    } else {
        ComposeConstants.Value24.value.dp
    }
    val spaceBetween = ComposeConstants.Value16.value.dp

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The painter is loaded before the Image so that its intrinsic size can supply the aspect
        // ratio.
        val image = painterResource(
            id = R.drawable.image_phone,
        )
        // The image takes the full height, and its width follows from the painter's intrinsic
        // width divided by its height. This keeps the phone from being stretched when the box
        // shrinks.
        Image(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxHeight()
                .aspectRatio(
                    ratio = image.intrinsicSize.width / image.intrinsicSize.height,
                    matchHeightConstraintsFirst = false,
                ),
            painter = image,
            contentDescription = "",
        )

        // The top padding of Value48 keeps the first card below the top of the phone. spacedBy
        // adds spaceBetween between the cards on top of each card's own top padding.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center)
                .padding(top = ComposeConstants.Value48.value.dp),
            verticalArrangement = Arrangement.spacedBy(spaceBetween),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // rotate comes after padding, so it tilts the card itself rather than its padded area.
            // Positive degrees turn clockwise: the first card tilts clockwise and the other two
            // counter-clockwise.
            PushItem(
                modifier = Modifier
                    .padding(start = start, top = topPaddingFirst)
                    .rotate(degrees = 2.48f),
                text = descriptionFirst,
                circleColor = colorBlack,
                iconRes = R.drawable.ic_geo_image,
                offsetX = offsetXLocation,
                offsetY = offsetYLocation,
                isCompact = isCompact,
            )
            PushItem(
                modifier = Modifier
                    .padding(
                        end = start,
                        top = ComposeConstants.Value20.value.dp,
                    )
                    .rotate(degrees = -2.63f),
                text = descriptionSecond,
                circleColor = colorOrange,
                iconRes = R.drawable.ic_wallet,
                offsetX = offsetWalletX,
                offsetY = offsetWalletY,
                isCompact = isCompact,
            )
            PushItem(
                modifier = Modifier
                    .padding(
                        start = start,
                        top = ComposeConstants.Value20.value.dp,
                    )
                    .rotate(degrees = -3.62f),
                text = descriptionThird,
                circleColor = colorCoral,
                iconRes = R.drawable.ic_cup,
                offsetX = offsetXBath,
                offsetY = offsetYBath,
                isCompact = isCompact,
            )
        }
    }
}

/**
 * Draws a white rounded, elevated card holding a coloured circle with an icon, followed by up to
 * three lines of text. Every size comes in a compact and a regular variant.
 */
@Composable
private fun PushItem(
    modifier: Modifier,
    text: String,
    circleColor: Int,
    iconRes: Int,
    offsetX: Dp,
    offsetY: Dp,
    isCompact: Boolean,
) {
    val cornerRadius = ComposeConstants.Value20.value.dp
    val cardElevation = ComposeConstants.Value16.value.dp
    val backgroundColor = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_white_solid,
    )
    val textColor = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_black_120,
    )
    val textPaddingStart = if (isCompact) {
        ComposeConstants.Value10.value.dp
    } else {
        ComposeConstants.Value16.value.dp
    }
    // The vertical text padding reuses the start padding: Value10 when compact and Value16
    // otherwise.
    val verticalPadding = textPaddingStart
    // The box width also sets the icon's size, so the icon is a square whose side equals the box
    // width.
    val iconBoxWidth = if (isCompact) {
        ComposeConstants.Value24.value.dp
    } else {
        ComposeConstants.Value48.value.dp
    }
    val iconBoxHeight = if (isCompact) {
        ComposeConstants.Value56.value.dp
    } else {
        ComposeConstants.Value80.value.dp
    }
    val circleSize = if (isCompact) {
        ComposeConstants.Value26.value.dp
    } else {
        ComposeConstants.Value40.value.dp
    }
    val textState = if (isCompact) {
        TextState.SiriusButtonsXSmall
    } else {
        TextState.SiriusButtonsLarge
    }
    val shapeCard = RoundedCornerShape(cornerRadius)
    // wrapContentHeight lets the card's height follow its Row content.
    Card(
        modifier = modifier.wrapContentHeight(),
        shape = shapeCard,
        backgroundColor = Color(backgroundColor),
        elevation = cardElevation,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This fixed-size box centres the circle. The icon is drawn after the circle, so it
            // sits on top of it.
            Box(
                modifier = Modifier
                    .padding(
                        start = textPaddingStart,
                    )
                    .width(width = iconBoxWidth)
                    .height(height = iconBoxHeight),
                contentAlignment = Alignment.Center,
            ) {
                Box(
                    modifier = Modifier
                        .background(
                            color = Color(circleColor),
                            shape = CircleShape,
                        )
                        .clip(
                            shape = CircleShape,
                        )
                        .size(circleSize),
                )

                // offset only moves where the icon is drawn, not its layout size. A shifted icon
                // can therefore reach past the circle without moving the text.
                Image(
                    painter = painterResource(
                        id = iconRes,
                    ),
                    modifier = Modifier
                        .offset(x = offsetX, y = offsetY)
                        .size(iconBoxWidth),
                    contentDescription = "",
                )
            }

            // The text uses the same value for its horizontal and vertical padding, and long
            // descriptions are cut off at three lines.
            TextContent(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(
                        vertical = verticalPadding,
                        horizontal = textPaddingStart,
                    ),
                textState = textState,
                data = text,
                color = textColor,
                maxLines = 3,
            )
        }
    }
}
