/*
 * Draws one bonus card from a BonusViewItem. BonusBlock builds the outer card: a gradient
 * background with a shadow, a scale-down effect while pressed, and a tap that calls
 * onDeeplinkAction. It passes BonusViewBlock a white pill holding BonusViewConditionBlock as
 * content. BonusViewBlock draws the shared body: a date badge styled by dateState, an optional
 * status badge, the title, sum and text, and then the caller's slots, with a background image
 * sized to the measured text column. BonusViewConditionBlock draws the condition line, whose taps
 * go to onBonusAction, or to onInfoAction for the action text and the info icon.
 */
package com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.progressView.Progress
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusDateState
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusState
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.shadow
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun BonusBlock(modifier: Modifier, item: BonusViewItem, onDeeplinkAction: (bonus: BonusViewItem) -> Unit, onInfoAction: (bonus: BonusViewItem) -> Unit, onBonusAction: (bonus: BonusViewItem) -> Unit) {
    // Colours are read from resources as ARGB ints and wrapped in Color where they are used; this
    // one only colours the shadow, not the card fill.
    val backgroundColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_8)
    // startGradient and endGradient are used as ARGB ints, drawn from top to bottom behind the
    // whole card.
    val backgroundGradient = Brush.verticalGradient(listOf(Color(item.startGradient), Color(item.endGradient)))
    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_white_100)

    val value16 = ComposeConstants.Value16.value.dp
    val value112 = ComposeConstants.Value112.value.dp
    val value8 = ComposeConstants.Value8.value.dp
    val value4 = ComposeConstants.Value4.value.dp
    val value100 = ComposeConstants.Value100.value.dp

    // Анимация для эффекта нажатия
    val interactionSource = remember { MutableInteractionSource() }
    // isPressed is true only while a pointer is held on the card's clickable, because the same
    // interactionSource is passed to it below; scale then animates to 0.95 and back to 1.
    val isPressed by interactionSource.collectIsPressedAsState()
    val scale by animateFloatAsState(targetValue = if (isPressed) 0.95f else 1f, label = "")

    // graphicsLayer comes after shadow and heightIn, so only the background, the click area and
    // the content are scaled; the layer changes drawing only, so the card keeps its measured size
    // while it shrinks visually.
    Box(
        modifier = modifier
            .shadow(
                color = Color(backgroundColor),
                borderRadius = value16,
            )
            .heightIn(min = value112) // minHeight
            .graphicsLayer(
                scaleX = scale,
                scaleY = scale
            )
            .background(brush = backgroundGradient, shape = RoundedCornerShape(value16))
            .clickable(
                indication = null, // отключаем ripple эффект
                interactionSource = interactionSource
            ) {
                // A tap anywhere on the card opens the deeplink, except where a clickable inside
                // the condition row takes the tap first.
                onDeeplinkAction(item)
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // Only the content slot is filled here; blockContent stays null, so nothing is drawn after
        // the condition pill.
        BonusViewBlock(modifier = Modifier, item = item, content = {
            Row(modifier = Modifier.fillMaxWidth().padding(top = value8), horizontalArrangement = Arrangement.Start) {
                // The weights split the row width 0.80 to 0.20, so on a 300 dp row the pill gets
                // 240 dp and the spacer leaves 60 dp empty; weight overrides the fillMaxWidth that
                // comes before it.
                Column(modifier = Modifier
                    .background(color = Color(textColor), shape = RoundedCornerShape(size = value100))
                    .padding(horizontal = value8, vertical = value4)
                    .fillMaxWidth().weight(0.80f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    BonusViewConditionBlock(item, onInfoAction, onBonusAction)
                }
                Spacer(modifier = Modifier.weight(0.20f))
            }
        })
    }
}

/**
 * Draws the card body without its own background or click handling, so callers supply those. Slots
 * are drawn in order: content, then blockContent if it is not null.
 */
@Composable
fun BonusViewBlock(modifier: Modifier, item: BonusViewItem, content: @Composable () -> Unit, blockContent: (@Composable () -> Unit)? = null) {
    val value12 = ComposeConstants.Value12.value.dp
    val value8 = ComposeConstants.Value8.value.dp
    val value4 = ComposeConstants.Value4.value.dp
    val value16 = ComposeConstants.Value16.value.dp
    val value0 = ComposeConstants.Value0.value.dp

    // Starts at Value0 and is set after the column below is laid out, so the image is drawn at
    // that start height on the first frame and is then recomposed to the column's height.
    var imageHeight by remember { mutableStateOf(value0) }
    val localDensity = LocalDensity.current

    // Colours set on dateStatusState win; when they are null, the badge falls back to white text
    // on purple.
    val titleColor = item.dateStatusState.textColor ?: ContextCompat.getColor(LocalContext.current, R.color.color_white_100)
    val statusBackgroundColor = item.dateStatusState.backgroundColor ?: ContextCompat.getColor(LocalContext.current, R.color.color_purple_100)
    // These three whens cover every BonusDateState. Active gives a purple badge with white timer,
    // Expired a red badge with a white alert icon, and Completed a muted badge with a dark timer.
    val backgroundColor = when (item.dateState) {
        BonusDateState.Active -> ContextCompat.getColor(LocalContext.current, R.color.color_purple_100)
        BonusDateState.Expired -> ContextCompat.getColor(LocalContext.current, R.color.color_red_100)
        BonusDateState.Completed -> ContextCompat.getColor(LocalContext.current, R.color.color_black_8)
    }
    val tintColor = when (item.dateState) {
        BonusDateState.Active -> ContextCompat.getColor(LocalContext.current, R.color.color_white_100)
        BonusDateState.Expired -> ContextCompat.getColor(LocalContext.current, R.color.color_white_100)
        BonusDateState.Completed -> ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    }
    val timerIcon = when (item.dateState) {
        BonusDateState.Active -> R.drawable.ic_timer_small
        BonusDateState.Completed -> R.drawable.ic_timer_small
        BonusDateState.Expired -> R.drawable.ic_alert_error
    }

    Box(
        modifier = modifier.fillMaxSize().clip(RoundedCornerShape(value16)),
        contentAlignment = Alignment.TopStart,
    ) {
        // No image is drawn when item.image is empty or when the loader's value is null.
        val bitmap = if (item.image.isNotEmpty()) ComposeImageViewLoader.loadImage(item.image).value else null
        bitmap?.let {
            // Drawn before the column, so the text sits on top of it. FillHeight scales the bitmap
            // to imageHeight and lets its width follow the aspect ratio, pinned to the
            // bottom-right corner.
            Image(bitmap = it.asImageBitmap(), contentDescription = "", modifier = Modifier.height(height = imageHeight).align(Alignment.BottomEnd), contentScale = ContentScale.FillHeight)
        }
        Column(Modifier
            .padding(value12)
            .fillMaxWidth()
            .onGloballyPositioned { sizeView ->
                imageHeight = with(localDensity) { sizeView.size.height.toDp() }
            }, Arrangement.Top, Alignment.Start) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start) {
                Row(modifier = Modifier
                    .background(color = Color(backgroundColor), shape = RoundedCornerShape(value8))
                    .padding(horizontal = value8, vertical = value4), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    Icon(imageVector = ImageVector.vectorResource(id = timerIcon), contentDescription = "", modifier = Modifier.size(value12), tint = Color(tintColor))
                    TextContent(modifier = Modifier.padding(start = value4),
                        textState = TextState.SiriusButtonsXSmall,
                        textString = item.date,
                        textColor = tintColor)
                }
                // The weighted spacer pushes the status badge to the right edge of the row.
                Spacer(modifier = Modifier.weight(1f))

                // The status badge is left out when its text is empty, and the date badge then
                // stands alone on the left.
                if (item.dateStatusState.text.isNotEmpty())
                    Box(modifier = Modifier
                        .background(color = Color(statusBackgroundColor), shape = RoundedCornerShape(value8))
                        .padding(horizontal = value8, vertical = value4), contentAlignment = Alignment.TopStart) {
                            TextContent(modifier = Modifier.padding(start = value4),
                                textState = TextState.SiriusButtonsXSmall,
                                textString = item.dateStatusState.text,
                                textColor = titleColor)
                    }

            }
            // The title and sum are cut to one line each.
            TextContent(modifier = Modifier.padding(top = value8),
                textState = TextState.SiriusH4,
                textString = item.title,
                textColor = item.textColor,
                maxLines = 1)
            TextContent(modifier = Modifier, textState = TextState.SiriusLarge, textString = item.sum, textColor = item.textColor, maxLines = 1)
            // minLines and maxLines are both 2, so the description always takes two lines and
            // cards with short or long text keep the same height.
            TextContent(modifier = Modifier, textState = TextState.SiriusTextFieldsLarge, textString = item.text,
                maxLines = 2, textColor = item.textColor, minLines = 2)
            // The slots sit inside the measured column, so their height also counts toward
            // imageHeight.
            content()
            blockContent?.invoke()
        }
    }
}

/**
 * The clickable row calls onBonusAction, while the action text and info icon have their own
 * clickables that call onInfoAction for taps on them.
 */
@Composable
private fun BonusViewConditionBlock(item: BonusViewItem, onInfoAction: (bonus: BonusViewItem) -> Unit, onBonusAction: (bonus: BonusViewItem) -> Unit) {
    val value8 = ComposeConstants.Value8.value.dp
    val value4 = ComposeConstants.Value4.value.dp
    val value2 = ComposeConstants.Value2.value.dp
    val value100 = ComposeConstants.Value100.value.dp
    val value6 = ComposeConstants.Value6.value.dp
    val value20 = ComposeConstants.Value20.value.dp

    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    val actionColor = ContextCompat.getColor(LocalContext.current, R.color.color_purple_100)

    // This source is not read anywhere else; it is only there so the row can be clickable without
    // a ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Row(modifier = Modifier
        .fillMaxWidth()
        .clickable(
            indication = null, // отключаем ripple эффект
            interactionSource = interactionSource
        ) {
            onBonusAction(item)
        }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {

        // Empty and Part share the empty checkbox, and only Filled shows the filled one.
        // Color.Unspecified keeps the drawable's own colours instead of tinting it.
        val bonusIcon = when (item.state) {
            BonusState.Empty -> R.drawable.ic_icon_checked_empty
            BonusState.Part -> R.drawable.ic_icon_checked_empty
            BonusState.Filled -> R.drawable.ic_icon_checked_filled
        }
        Icon(ImageVector.vectorResource(id = bonusIcon), contentDescription = "", modifier = Modifier.size(value20), tint = Color.Unspecified)
        TextContent(modifier = Modifier.padding(start = value2),
            textState = TextState.SiriusTextFieldsMedium,
            textString = item.condition,
            textColor = textColor, maxLines = 1)

        // The middle element takes all width left between the condition text and the info icon
        // through weight(1f). Empty shows conditionText as an end-aligned link, and Part and
        // Filled show a progress bar instead.
        when (item.state) {
            BonusState.Empty -> {
                TextContent(modifier = Modifier.padding(start = value8, end = value4).weight(1f).clickable(
                    indication = null, // отключаем ripple эффект
                    interactionSource = remember { MutableInteractionSource() }
                ) {
                    // In the Empty state this link and the info icon both lead to onInfoAction.
                    onInfoAction(item)
                }, textState = TextState.SiriusButtonsSmall, textString = item.conditionText, textColor = actionColor, textAlignState = AlignState.End, maxLines = 1)
            }
            BonusState.Part, BonusState.Filled -> {
                // Progress keeps the first State it is given, so one State is passed whose value
                // follows the current item.progress.
                Progress(Modifier.padding(horizontal = value8).weight(1f), value100, value6,
                    progress = rememberUpdatedState(item.progress))
            }
        }
        // The info icon is shown in every state and, like the Empty-state link, calls onInfoAction
        // rather than onBonusAction.
        Icon(ImageVector.vectorResource(id = R.drawable.ic_info),
            contentDescription = "",
            modifier = Modifier.size(value20).clickable(
                indication = null, // отключаем ripple эффект
                interactionSource = remember { MutableInteractionSource() }
            ) {
                onInfoAction(item)
            },
            tint = Color(actionColor))
    }
}
