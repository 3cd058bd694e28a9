/*
 * Renders an onboarding screen that asks the user to turn on push notifications. It shows a title,
 * a phone illustration with three tilted benefit cards laid over it, and two buttons.
 * PushPermissionRequestScreen gives PushScreenContent a white, full-size area. PushScreenContent
 * collects the view model's itemState, which supplies every piece of text, and measures the space
 * it is given. From that space it picks compact or regular sizes, which it passes down as
 * isCompact/isSmall to PushScreenButtons, ImageContent and PushItem. The screen neither requests
 * the permission nor navigates by itself: the buttons only call the two lambdas the caller
 * supplies.
 */
package com.seldevex.dap.mobile.feature.onboarding.pushPermissionRequest.presentation.ui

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
import androidx.compose.runtime.getValue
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
import com.seldevex.dap.mobile.feature.onboarding.pushPermissionRequest.presentation.ui.viewModel.PushPermissionRequestScreenViewModel
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.BorderlessButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.compose.rememberWindowSize
import com.seldevex.dap.mobile.uikit.utils.compose.WindowType

/**
 * Entry point for the screen. The two callbacks are passed unchanged to the buttons; this
 * composable only adds the outer white container and the back handling.
 */
@Composable
fun PushPermissionRequestScreen(
    viewModel: PushPermissionRequestScreenViewModel,
    enablePushAction: () -> Unit,
    navigateMainAction: () -> Unit
) {
    Box(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        PushScreenContent(viewModel, enablePushAction, navigateMainAction)
    }

    // Back navigation is swallowed on this screen
    BackHandler {}
}

@Composable
private fun PushScreenContent(
    viewModel: PushPermissionRequestScreenViewModel,
    enablePushAction: () -> Unit,
    navigateMainAction: () -> Unit
) {
    // collectAsState with no initial value reads a StateFlow, so the composable starts from its
    // current value and recomposes on each new item state.
    val itemState by viewModel.itemState.collectAsState()
    val colorBlack140 = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // maxHeight and maxWidth are the space this box receives from its parent after the outer
        // Box's statusBars modifier, not necessarily the full display size.
        val windowSize = rememberWindowSize(
            heightDp = maxHeight,
            widthDp = maxWidth
        )
        // Only the height class decides compact mode; width is ignored. For example, a short
        // landscape window counts as compact whatever its width.
        val isCompact: Boolean = windowSize.heightInfo is WindowType.Compact ||
                    windowSize.heightInfo is WindowType.CompactMedium
        val textState = if (isCompact) TextState.SiriusButtonsMedium else TextState.SiriusH2Medium
        // The same value is used as the title's bottom padding and as the buttons' top padding, so
        // both gaps grow or shrink together.
        val buttonsPadding =
            if (isCompact) ComposeConstants.Value24.value.dp else ComposeConstants.Value40.value.dp
        // Compact mode uses the larger side padding (Value48 against Value16). Because the phone
        // image sizes its width from its height, this narrows the area around the image rather
        // than the image itself.
        val paddingHorizontal = if (isCompact) {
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
            TextContent(
                modifier = Modifier.padding(
                    start = ComposeConstants.Value40.value.dp,
                    top = ComposeConstants.Value36.value.dp,
                    bottom = buttonsPadding,
                    end = ComposeConstants.Value40.value.dp
                ),
                state = textState,
                text = itemState.title,
                color = colorBlack140,
                textAlign = AlignState.Center
            )
            // weight(1f, false) makes the Column measure the title and buttons first and gives
            // this box only the height left over, up to fill. On a short window the illustration
            // shrinks while the buttons stay on screen.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.CenterHorizontally)
                    .weight(1f, false)
                    .padding(horizontal = paddingHorizontal),
                contentAlignment = Alignment.TopStart
            ) {
                ImageContent(
                    modifier = Modifier.fillMaxSize(),
                    itemState.benefit1text,
                    itemState.benefit2text,
                    itemState.benefit3text,
                    isSmall = isCompact
                )
            }
            // Placed after the weighted box, so the buttons sit directly under the illustration
            // and keep their full size.
            PushScreenButtons(
                buttonsPadding,
                isCompact,
                itemState.buttonText,
                itemState.skipButtonText,
                enablePushAction,
                navigateMainAction
            )
        }
    }
}

/**
 * Stacks the primary enable button above a text-only skip button. Both are sized by isCompact;
 * paddingTop receives the caller's buttonsPadding.
 */
@Composable
private fun PushScreenButtons(
    paddingTop: Dp,
    isCompact: Boolean,
    buttonText: String,
    skipButtonText: String,
    enablePushAction: () -> Unit,
    navigateMainAction: () -> Unit
) {
    Column(
        modifier = Modifier.padding(
            top = paddingTop,
            bottom = ComposeConstants.Value24.value.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val size = if (isCompact) {
            ButtonState.SmallPurple
        } else {
            ButtonState.LargePurple
        }
        // The lambda defers the callback until click; recomposition alone never triggers
        // enablePushAction.
        ActiveButton(
            text = buttonText,
            state = size,
            onClick = {
                enablePushAction.invoke()
            }
        )
        val ghostSize = if (isCompact) {
            ButtonState.SmallTextPurple
        } else {
            ButtonState.LargeTextPurple
        }
        // Only the text button gets horizontal padding; the primary button keeps the Column's
        // start alignment with no inset.
        BorderlessButton(
            modifier = Modifier.padding(horizontal = ComposeConstants.Value16.value.dp),
            state = ghostSize,
            onClick = {
                navigateMainAction.invoke()
            },
            text = skipButtonText,
        )
    }
}

/**
 * Stacks the phone image and a Column of three PushItem cards in one Box, so the cards are drawn
 * over the phone. Each card has its own colour, icon, rotation and icon offset.
 */
@Composable
private fun ImageContent(
    modifier: Modifier,
    benefit1Text: String,
    benefit2Text: String,
    benefit3Text: String,
    isSmall: Boolean
) {
    val colorGrey40 = ContextCompat.getColor(LocalContext.current, R.color.color_black_40)
    // These offsets move each card's icon relative to its circle. Negative Y values lift the icon
    // upward so it sticks out above the circle's centre.
    val Item1OffsetX = ComposeConstants.Value6.value.dp
    val Item1OffsetY = -ComposeConstants.Value16.value.dp
    val colorOrange100 = ContextCompat.getColor(LocalContext.current, R.color.color_orange_100)
    val Item2OffsetX = ComposeConstants.Value0.value.dp
    val Item2OffsetY = -ComposeConstants.Value8.value.dp
    val colorCoral100 = ContextCompat.getColor(LocalContext.current, R.color.color_coral_100)
    val Item3OffsetX = -ComposeConstants.Value4.value.dp
    val Item3OffsetY = -ComposeConstants.Value12.value.dp

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        val painter = painterResource(id = R.drawable.image_phone)
        // fillMaxHeight plus aspectRatio(width / height) keeps the drawable's proportions. For
        // example, a 300×600 drawable in a 400dp-tall box is laid out 200dp wide.
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier.align(Alignment.Center).fillMaxHeight().aspectRatio(
                painter.intrinsicSize.width /
                    painter.intrinsicSize.height
            )
        )
        // The cards start Value48 below the top of the image area with Value16 between them. The
        // first and third cards carry start padding and the second carries end padding, which
        // shifts them alternately right and left of centre.
        Column(
            modifier = Modifier.fillMaxSize().align(Alignment.Center)
                .padding(top = ComposeConstants.Value48.value.dp),
            verticalArrangement = Arrangement.spacedBy(
                ComposeConstants.Value16.value.dp,
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // rotate takes degrees, with positive values clockwise, and affects drawing only.
            // Layout still uses the unrotated bounds, so the tilt does not change the spacing
            // between cards.
            PushItem(
                modifier = Modifier.padding(
                    start = ComposeConstants.Value24.value.dp,
                    top = if (isSmall) {
                        ComposeConstants.Value12.value.dp
                    } else {
                        ComposeConstants.Value24.value.dp
                    }
                ).rotate(2.48f),
                text = benefit1Text,
                circleColor = colorGrey40,
                iconRes = R.drawable.ic_geo_image,
                offsetX = Item1OffsetX,
                offsetY = Item1OffsetY,
                isSmall = isSmall
            )
            // A negative angle tilts this card counter‑clockwise, the opposite way from the first
            // card.
            PushItem(
                modifier = Modifier.padding(
                    top = ComposeConstants.Value20.value.dp,
                    end = ComposeConstants.Value24.value.dp
                ).rotate(-2.63f),
                text = benefit2Text,
                circleColor = colorOrange100,
                iconRes = R.drawable.ic_wallet,
                offsetX = Item2OffsetX,
                offsetY = Item2OffsetY,
                isSmall = isSmall
            )
            PushItem(
                modifier = Modifier.padding(
                    start = ComposeConstants.Value24.value.dp,
                    top = ComposeConstants.Value20.value.dp
                ).rotate(-3.62f),
                text = benefit3Text,
                circleColor = colorCoral100,
                iconRes = R.drawable.ic_cup,
                offsetX = Item3OffsetX,
                offsetY = Item3OffsetY,
                isSmall = isSmall
            )
        }
    }
}

/**
 * Draws one benefit as a white rounded, elevated card. The left slot, imageSize wide and
 * cardHeight tall, holds a coloured circle with the icon drawn on top, and the text follows to the
 * right. circleColor is a colour Int, the value ContextCompat.getColor returns, and is wrapped in
 * Color here.
 */
@Composable
private fun PushItem(
    modifier: Modifier,
    text: String,
    circleColor: Int,
    iconRes: Int,
    offsetX: Dp,
    offsetY: Dp,
    isSmall: Boolean,
) {
    val colorWhite = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
    val colorBlack120 = ContextCompat.getColor(LocalContext.current, R.color.color_black_120)
    val startPadding =
        if (isSmall) ComposeConstants.Value10.value.dp else ComposeConstants.Value16.value.dp
    val circleSize = if (isSmall) {
        ComposeConstants.Value26.value.dp
    } else {
        ComposeConstants.Value40.value.dp
    }
    val imageSize = if (isSmall) {
        ComposeConstants.Value24.value.dp
    } else {
        ComposeConstants.Value48.value.dp
    }
    // cardHeight fixes the height of the icon slot, which sets the card's minimum height. Text
    // taller than that makes the Row, and through wrapContentHeight the card, grow.
    val cardHeight = if (isSmall) {
        ComposeConstants.Value56.value.dp
    } else {
        ComposeConstants.Value80.value.dp
    }
    Card(
        modifier = modifier.wrapContentHeight(),
        shape = RoundedCornerShape(ComposeConstants.Value20.value.dp),
        backgroundColor = Color(colorWhite),
        elevation = ComposeConstants.Value16.value.dp
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .padding(start = startPadding)
                    .width(imageSize)
                    .height(cardHeight),
                contentAlignment = Alignment.Center
            ) {
                // The circle and the icon are both centred in the slot. The icon is declared
                // second, so it draws on top, and its offset moves it without changing the layout.
                Box(
                    modifier = Modifier
                        .background(Color(circleColor), CircleShape)
                        .clip(CircleShape)
                        .size(circleSize)
                )
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = "",
                    modifier = Modifier.offset(offsetX, offsetY).size(
                        imageSize
                    )
                )
            }
            // padding(startPadding) pads all four sides, not only the start, so the text also gets
            // equal space above, below and before the card's end edge. Text beyond three lines is
            // cut off.
            TextContent(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(startPadding),
                state = if (isSmall) TextState.SiriusButtonsXSmall else TextState
                    .SiriusButtonsLarge,
                color = colorBlack120,
                text = text,
                maxLines = 3
            )
        }
    }
}
