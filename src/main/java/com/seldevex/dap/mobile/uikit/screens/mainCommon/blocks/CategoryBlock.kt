/*
 * Renders a square category tile: a white rounded card with a shadow, an icon in the top-start
 * corner and the category name beneath it. Pressing the tile feeds a shared interaction source
 * whose pressed state drives the scale animation. Taps pass through the enabledClick flag, so
 * onClick runs once and later taps are ignored until the LaunchedEffect keyed on that flag waits
 * DEBOUNCE and sets it back to true.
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.block.data.CategoryFilterItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.shadow
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.debounce.DEBOUNCE
import kotlinx.coroutines.delay

/**
 * The size parameter sets both width and height. The caller's modifier comes first in the chain,
 * ahead of the shadow and the size.
 */
@Composable
fun CategoryBlock(
    modifier: Modifier,
    item: CategoryFilterItem,
    size: Dp,
    onClick: (item: CategoryFilterItem) -> Unit
) {
    val context = LocalContext.current
    val colorText = ContextCompat.getColor(context, R.color.color_black_140)
    val colorShadow = ContextCompat.getColor(context, R.color.color_black_8)
    val radius16 = ComposeConstants.Value16.value.dp
    val itemSize = ComposeConstants.Value30.value.dp
    val topPaddingText = ComposeConstants.Value2.value.dp
    val endPaddingImage = ComposeConstants.Value12.value.dp
    val bottomPadding = ComposeConstants.Value8.value.dp

    // This is remembered so the same source survives recomposition. Passing it to clickable is
    // what makes isPressed track real touches.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Slightly shrinks the block while it is pressed
    val scale by animateFloatAsState(targetValue = if (isPressed) 0.95f else 1f, label = "")
    // Gates clicks; it is remembered per composition of this tile.
    var enabledClick by remember { mutableStateOf(true) }

    // graphicsLayer sits after width and height, so the scale shrinks the drawn card around its
    // centre without changing the space it takes in layout.
    Box(
        modifier = modifier
            .shadow(
                color = Color(colorShadow),
                borderRadius = radius16,
            )
            .width(size)
            .height(size)
            .graphicsLayer(
                scaleX = scale,
                scaleY = scale
            )
            .background(
                color = Color.White,
                shape = RoundedCornerShape(radius16)
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    if (enabledClick) {
                        // The flag is cleared before onClick runs, so repeat taps during the
                        // callback or the debounce wait do nothing. The indication is null, so the
                        // scale change is the only press feedback.
                        enabledClick = false
                        onClick(item)
                    }
                }),
        contentAlignment = Alignment.TopStart
    ) {
        // Content gets 12dp on the sides and top and 8dp at the bottom.
        Column(
            Modifier
                .padding(horizontal = endPaddingImage)
                .padding(
                    top = endPaddingImage,
                    bottom = bottomPadding
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(modifier = Modifier.size(itemSize), contentAlignment = Alignment.TopStart) {
                // The remote image wins when its string is non-empty. If it is empty, a localImage
                // other than -1 is loaded instead. If it is empty and localImage is -1, nothing
                // loads.
                val result = if (item.image.isNotEmpty()) {
                    ComposeImageViewLoader.loadImage(item.image).value
                } else if (item.localImage != -1) {
                    ComposeImageViewLoader.loadImage(item.localImage).value
                } else null

                // While result is null no Image is drawn, but the 30dp box still reserves its
                // space, so the text position does not shift.
                if (result != null) {
                    Image(
                        bitmap = result.asImageBitmap(),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .fillMaxSize()
                    )
                }
            }
            // The name is capped at three lines and sits 2dp below the icon box.
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = topPaddingText),
                value = item.name,
                textState = TextState.SiriusTextFieldsSmall,
                colorText = colorText,
                maxLines = 3
            )
        }
    }

    // Re-enables clicking once the debounce delay has passed
    LaunchedEffect(enabledClick) {
        // The early return covers the first composition and the moment after re-enabling. Setting
        // the flag to true restarts this effect, which then exits at once instead of waiting
        // again.
        if (enabledClick) return@LaunchedEffect
        delay(DEBOUNCE)
        enabledClick = true
    }
}
