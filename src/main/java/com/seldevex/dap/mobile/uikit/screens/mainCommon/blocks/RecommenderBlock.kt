/*
 * Draws one recommended-offer card of fixed width and at least a minimum height, showing its date
 * chip, brand icon and name, category, sum, time and address in a column. The card calls onClick
 * with its item and shrinks slightly while pressed. The enabledClick flag is shared by the click
 * handler and the LaunchedEffect at the end: a tap turns it off, and the effect turns it back on
 * after DEBOUNCE, so repeated taps within that window are ignored.
 */
package com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.block.data.OfferRecommenderFilterItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.debounce.DEBOUNCE
import com.seldevex.dap.mobile.uikit.utils.shadow
import kotlinx.coroutines.delay

@Composable
fun RecommenderBlock(
    modifier: Modifier,
    item: OfferRecommenderFilterItem,
    width: Dp,
    onClick: (OfferRecommenderFilterItem) -> Unit,
) {

    val contextForColors = LocalContext.current

    // Android colour resources are resolved to ARGB ints here and wrapped with Color(...) where
    // Compose needs a Color value.
    val shadowColor = ContextCompat.getColor(contextForColors, R.color.color_black_8)

    val padding16 = ComposeConstants.Value16.value.dp
    val padding8 = ComposeConstants.Value8.value.dp
    val padding12 = ComposeConstants.Value12.value.dp
    val padding4 = ComposeConstants.Value4.value.dp
    // heightIn sets only a minimum, so a card whose texts need more than 192dp grows taller
    // instead of clipping them.
    val contentMinHeight = ComposeConstants.Value192.value.dp
    val iconSize = ComposeConstants.Value24.value.dp

    // The same source is given to clickable and read by collectIsPressedAsState, so the press that
    // fires the click also drives the scale animation.
    val interactionSource = remember { MutableInteractionSource() }

    val isPressed by interactionSource.collectIsPressedAsState()

    // remember keeps the flag across recompositions of this card, so each card has its own click
    // lock.
    var enabledClick by remember {
        mutableStateOf(true)
    }
    // Скейл при нажатие на блок
    val scale by animateFloatAsState(
        targetValue = if (isPressed) 0.95f else 1f,
        label = ""
    )

    val dateColor = ContextCompat.getColor(contextForColors, R.color.color_black_120)
    val textColor = ContextCompat.getColor(contextForColors, R.color.color_black_140)
    val dateBackgroundColor = ContextCompat.getColor(contextForColors, R.color.color_black_10)

    // graphicsLayer comes before background and clickable, so the white rounded background and
    // content are drawn inside the scaled layer; at 0.95 a 200dp-wide card appears 190dp wide
    // without changing its layout size or moving neighbouring cards.
    val modifierResult = modifier
        .shadow(color = Color(shadowColor), blurRadius = padding16)
        .width(width)
        .heightIn(min = contentMinHeight)
        .graphicsLayer(scaleX = scale, scaleY = scale)
        .background(
            color = Color.White,
            shape = RoundedCornerShape(padding16)
        )
        .clickable(
            interactionSource = interactionSource,
            indication = null
        ) {
            // The flag is cleared before onClick runs, so a second tap arriving before the reset
            // delay ends does nothing; with indication = null there is no ripple, and the scale is
            // the only press feedback.
            if (enabledClick) {
                enabledClick = false
                onClick(item)
            }
        }

    Box(
        modifier = modifierResult,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.padding(padding12),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The date sits in its own rounded chip with an 8dp corner radius, and the text inside
            // is padded 8dp horizontally and 4dp vertically.
            Box(
                modifier = Modifier.background(
                    color = Color(dateBackgroundColor),
                    shape = RoundedCornerShape(padding8)
                ),
                contentAlignment = Alignment.TopStart
            ) {
                TextContent(
                    modifier = Modifier.padding(horizontal = padding8, vertical = padding4),
                    textState = TextState.SiriusButtonsXSmall,
                    text = item.date,
                    textColor = dateColor,
                    maxLine = 1
                )
            }
            Row(
                modifier = Modifier.padding(top = padding8),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With an empty brandImage no load is started and the brand name starts at the
                // row's left edge.
                if (item.brandImage.isNotEmpty()) {
                    // Nothing is drawn while the loader's value is null, so once a bitmap is
                    // present the name shifts right by the 24dp icon plus 8dp end padding; Crop
                    // with CircleShape fills the circle even for non-square images.
                    ComposeImageViewLoader.loadImageWithAuth(
                        url = item.brandImage
                    ).value?.let { bitmap ->
                        Image(
                            bitmap = bitmap.asImageBitmap(),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(end = padding8)
                                .size(iconSize)
                                .clip(CircleShape),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
                // weight(1f) gives the name only the width left after the optional icon, and
                // maxLine = 1 keeps it to a single line.
                TextContent(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    textState = TextState.H5,
                    alignState = AlignState.Start,
                    text = item.brandName,
                    textColor = textColor,
                    maxLine = 1
                )
            }
            TextContent(
                modifier = Modifier.fillMaxWidth().padding(top = padding8),
                textState = TextState.SiriusTextFieldsLarge,
                text = item.categoryName,
                textColor = textColor,
                maxLine = 1
            )
            // This is the only text in the card without a maxLine argument, and wrapContentWidth
            // sizes it to its content rather than filling the column.
            TextContent(
                modifier = Modifier.wrapContentWidth().padding(top = padding8),
                textState = TextState.SiriusH3,
                text = item.sum,
                textColor = textColor
            )
            TextContent(
                modifier = Modifier.fillMaxWidth().padding(top = padding8),
                textState = TextState.SiriusTextFieldsMedium,
                text = item.time,
                textColor = textColor,
                maxLine = 1
            )
            TextContent(
                modifier = Modifier.fillMaxWidth().padding(top = padding8),
                textState = TextState.SiriusTextFieldsMedium,
                text = item.address,
                textColor = textColor,
                maxLine = 1
            )
        }
    }

    // Re-enables clicks once the debounce interval has passed
    LaunchedEffect(key1 = enabledClick, block = {
        if (!enabledClick) {
            // The effect is keyed on enabledClick, so it restarts each time the flag changes; when
            // the flag is true the body does nothing, and when it becomes false the delay runs
            // once before the flag is set back.
            delay(DEBOUNCE)
            enabledClick = true
        }
    })
}
