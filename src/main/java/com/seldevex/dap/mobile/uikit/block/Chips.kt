/*
 * Renders a chip from a ChipsItem by picking one of four private layouts from the item's state: a
 * bordered text chip, a round filter chip drawn selected or unselected, a badge, and an
 * icon-plus-text chip for any other state. Every layout resolves its colours the same way: a
 * colour set on the item wins, otherwise the state's colour resource is read through the current
 * Compose context. Each draws a rounded-background Box and centres a TextContent inside it. Only
 * the icon layout draws an image, taken from a URL or from a vector resource.
 */
package com.seldevex.dap.mobile.uikit.block

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.block.data.ChipsItem
import com.seldevex.dap.mobile.uikit.block.state.ChipsState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun Chips(modifier: Modifier = Modifier, item: ChipsItem) {
    // The else branch catches every state not listed, so a new ChipsState value falls through to
    // the icon layout unless it gets its own branch.
    when (item.state) {
        ChipsState.Text -> ChipsText(modifier, item)
        // Both filter states share one layout; the flag only decides whether the grey outline is
        // added.
        ChipsState.SelectedFilter -> ChipsRound(modifier, item, true)
        ChipsState.UnselectedFilter -> ChipsRound(modifier, item, false)
        ChipsState.Badge -> ChipsBadge(modifier, item)
        else -> ChipsIcon(modifier, item)
    }
}

@Composable
private fun ChipsBadge(modifier: Modifier, chipsItem: ChipsItem) {
    val borderRadius = ComposeConstants.Value8.value
    val paddingHorizontal = ComposeConstants.Value8.value
    val paddingVertical = ComposeConstants.Value4.value
    // Colours are ARGB ints that are wrapped with Color(int) later; when the item has no override,
    // the state's resource id is resolved with ContextCompat.getColor, which is why the
    // composition's Context is read here.
    val textColor = chipsItem.textColor ?: ContextCompat.getColor(LocalContext.current, chipsItem.state.textColor)
    val backgroundColor = chipsItem.backgroundColor
        ?: ContextCompat.getColor(LocalContext.current, chipsItem.state.backgroundColor)
    // The Box aligns content TopStart, but the text overrides this with align(Center), so the
    // label sits in the middle of the chip.
    Box(
        modifier = modifier.background(Color(backgroundColor), RoundedCornerShape(borderRadius.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        TextContent(
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.Center)
                .padding(horizontal = paddingHorizontal.dp, vertical = paddingVertical.dp),
            textState = TextState.SiriusButtonsXSmall,
            text = chipsItem.text,
            textColor = textColor
        )
    }
}

@Composable
private fun ChipsIcon(modifier: Modifier, chipsItem: ChipsItem) {
    val borderRadius = ComposeConstants.Value4.value
    val iconSize = ComposeConstants.Value24.value
    val textColor = chipsItem.textColor ?: ContextCompat.getColor(LocalContext.current, chipsItem.state.textColor)
    val backgroundColor = chipsItem.backgroundColor
        ?: ContextCompat.getColor(LocalContext.current, chipsItem.state.backgroundColor)
    // Falls back to the state's icon when no positive local icon id is set
    val iconId: Int? = if (chipsItem.localIcon ?: 0 <= 0) chipsItem.state.icon else chipsItem.localIcon
    // For example, a localIcon of null or 0 becomes 0 and uses state.icon, while a localIcon of 5
    // is used as is.
    Box(
        modifier = modifier.background(Color(backgroundColor), RoundedCornerShape(borderRadius.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // sizeIn only caps the icon at iconSize in each direction, so a smaller bitmap keeps
            // its own size instead of being stretched.
            val imageModifier = Modifier
                .sizeIn(maxWidth = iconSize.dp, maxHeight = iconSize.dp)
                .align(Alignment.CenterVertically)
                .testTag("Image")
            // A non-empty URL always wins over the resource icon. If the loaded value is still
            // null, the icon slot stays empty and only the text is shown; iconId is not used as a
            // fallback.
            if (chipsItem.icon.isNotEmpty()) {
                val bitmap = ComposeImageViewLoader.loadImage(url = chipsItem.icon).value
                bitmap?.let { loadedImage ->
                    Icon(
                        bitmap = loadedImage.asImageBitmap(),
                        contentDescription = "",
                        modifier = imageModifier,
                        tint = Color(textColor)
                    )
                }
            } else {
                iconId?.let {
                    // The vector is tinted with the text colour so the icon and the label always
                    // match.
                    Icon(
                        imageVector = ImageVector.vectorResource(it),
                        contentDescription = "",
                        modifier = imageModifier,
                        tint = Color(textColor)
                    )
                }
            }
            // The label has a small start gap next to the icon and a wider end gap before the
            // chip's edge.
            TextContent(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = ComposeConstants.Value4.value.dp, end = ComposeConstants.Value8.value.dp)
                    .align(Alignment.CenterVertically)
                    .testTag("Text"),
                textState = TextState.XSmallMedium,
                text = chipsItem.text,
                textColor = textColor
            )
        }
    }
}

@Composable
private fun ChipsRound(modifier: Modifier, chipsItem: ChipsItem, selected: Boolean) {
    val borderRadius = ComposeConstants.Value18.value
    val strokeWidth = ComposeConstants.Value1.value
    val textColor = chipsItem.textColor ?: ContextCompat.getColor(LocalContext.current, chipsItem.state.textColor)
    val backgroundColor = chipsItem.backgroundColor
        ?: ContextCompat.getColor(LocalContext.current, chipsItem.state.backgroundColor)
    // Both modifier chains are built on every composition, but only one reaches the Box; the
    // selected chip has only the filled background.
    val selectedModifier = modifier
        .background(Color(backgroundColor), RoundedCornerShape(borderRadius.dp))
    // The unselected outline always uses the color_black_20 resource, whatever colours the item
    // sets, and is drawn on the same rounded shape as the background.
    val unselectedModifier = modifier
        .border(
            BorderStroke(strokeWidth.dp, Color(ContextCompat.getColor(LocalContext.current, R.color.color_black_20))),
            RoundedCornerShape(borderRadius.dp)
        )
        .background(Color(backgroundColor), RoundedCornerShape(borderRadius.dp))
    Box(
        modifier = if (selected) selectedModifier else unselectedModifier,
        contentAlignment = Alignment.TopStart
    ) {
        TextContent(
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.Center)
                .padding(ComposeConstants.Value8.value.dp)
                .testTag("Text"),
            textState = TextState.SiriusTextFieldsMedium,
            text = chipsItem.text,
            textColor = textColor
        )
    }
}

@Composable
private fun ChipsText(modifier: Modifier, chipsItem: ChipsItem) {
    val borderRadius = ComposeConstants.Value4.value
    val borderSize = ComposeConstants.Value1.value
    val textColor = chipsItem.textColor ?: ContextCompat.getColor(LocalContext.current, chipsItem.state.textColor)
    val backgroundColor = chipsItem.backgroundColor
        ?: ContextCompat.getColor(LocalContext.current, chipsItem.state.backgroundColor)
    // This local shadows the parameter. The border takes the text colour, so the outline and the
    // label change colour together.
    val modifier = modifier
        .border(BorderStroke(borderSize.dp, Color(textColor)), RoundedCornerShape(borderRadius.dp))
        .background(Color(backgroundColor), RoundedCornerShape(borderRadius.dp))
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The padding sits inside the border, so the text never touches the outline.
        TextContent(
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.Center)
                .padding(horizontal = ComposeConstants.Value8.value.dp, vertical = ComposeConstants.Value4.value.dp)
                .testTag("Text"),
            textState = TextState.XSSmallMedium,
            text = chipsItem.text,
            textColor = textColor
        )
    }
}
