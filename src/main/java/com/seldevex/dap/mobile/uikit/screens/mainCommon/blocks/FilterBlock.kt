/*
 * Draws one quick filter tile as a fixed-width column: a rounded square of side width with a
 * centered picture, and the filter name below in at most two centered lines. Pressing animates the
 * tile's scale down to 0.95 through the interaction source shared with clickable, with no ripple.
 * A tap calls onClick with the item and then ignores taps until a LaunchedEffect keyed on the
 * enabled flag waits DEBOUNCE and turns them back on.
 */
package com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks

import android.graphics.Bitmap
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.debounce.DEBOUNCE
import kotlinx.coroutines.delay

@Composable
fun FilterBlock(
    modifier: Modifier,
    item: QuickFilterItem,
    width: Dp,
    onClick: (QuickFilterItem) -> Unit
){
    val colorBackgroud = ContextCompat.getColor(LocalContext.current, R.color.color_black_10)
    val colorText = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    val corners = ComposeConstants.Value20.value.dp
    val imageSize = ComposeConstants.Value52.value.dp
    val topPadding = ComposeConstants.Value4.value.dp
    val interactionSource = remember { MutableInteractionSource() }
    // Read from the same source passed to clickable below, so the scale follows the actual touch.
    val isPressed = interactionSource.collectIsPressedAsState().value
    // Eases between 1 and 0.95; graphicsLayer applies it without changing layout size, so nearby
    // tiles do not shift.
    val scale: Float by animateFloatAsState(if (isPressed) 0.95f else 1f, label = "")
    // Remembered so the debounce flag survives recomposition; true means the next tap is accepted.
    val enabledClick = remember{ mutableStateOf(true) }

    Column(
        modifier = modifier
            .width(width)
            .graphicsLayer(
                scaleX = scale,
                scaleY = scale
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
            ) {
                // Taps during the debounce window are dropped; clearing the flag before onClick
                // also ignores a quick second tap and restarts the LaunchedEffect below.
                if (!enabledClick.value) return@clickable
                enabledClick.value = false
                onClick(item)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // size(width) makes the background square, e.g. a width of 80.dp gives an 80 by 80 box.
        Box(modifier = Modifier
            .background(Color(colorBackgroud), RoundedCornerShape(corners))
            .size(width),
            contentAlignment = Alignment.TopStart
        ){
            // A non-empty remote image wins over the local resource, and -1 means no local
            // resource; with neither, the empty box is still drawn.
            val bitmap: Bitmap? = when{
                item.image.isNotEmpty() -> ComposeImageViewLoader.loadImage(item.image).value
                item.localImage != -1 -> ComposeImageViewLoader.loadImage(item.localImage).value
                else -> null
            }

            bitmap?.let {
                Image(bitmap = it.asImageBitmap(),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(imageSize)
                )
            }
        }
        TextContent(
            textModifier = Modifier
                .fillMaxWidth()
                .padding(top = topPadding),
            textState = TextState.SiriusTextFieldsXSmall,
            textAlign = AlignState.Center,
            colorText = colorText,
            text = item.name,
            maxLines = 2
        )
    }
    // Re-enables clicking once the debounce interval has passed
    LaunchedEffect(key1 = enabledClick.value) {
        // On first composition the flag is true, so the effect exits here; only a false value
        // starts the wait.
        if (enabledClick.value) return@LaunchedEffect
        delay(DEBOUNCE)
        // Changing the key restarts the effect, which then returns at the check above.
        enabledClick.value = true
    }
}
