/*
 * Draws a tappable brand tile: a white rounded card with a shadow, a fixed width and a minimum
 * height, holding one centred logo from item.image or item.localImage. A press shrinks the card
 * through a shared interaction source. A click flag and a delayed effect let only one click
 * through per DEBOUNCE window.
 */
package com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.block.data.BrandFilterItem
import com.seldevex.dap.mobile.uikit.utils.shadow
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.debounce.DEBOUNCE

import kotlinx.coroutines.delay

@Composable
fun BrandBlock(
    modifier: Modifier,
    item: BrandFilterItem,
    width: Dp,
    onClick: (BrandFilterItem) -> Unit
) {
    val grey8 = ContextCompat.getColor(LocalContext.current, R.color.color_black_8)

    val radius = ComposeConstants.Value16.value.dp
    val elevation = ComposeConstants.Value16.value.dp
    val imageHeight = ComposeConstants.Value24.value.dp

    val padding = ComposeConstants.Value12.value.dp
    val minHeight = ComposeConstants.Value48.value.dp

    // The same source feeds clickable and the press tracking below. Since indication is null, the
    // scale animation is the only press feedback.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Moves between 1 and 0.95 while pressed. graphicsLayer comes after width and heightIn, so the
    // layout size stays the same and only the drawing shrinks.
    val scale by animateFloatAsState(
        targetValue = if (isPressed) 0.95f else 1f,
        label = ""
    )

    // Click gate: clickable sets it false, and the LaunchedEffect at the end sets it true again
    // after DEBOUNCE.
    var enabledClick by remember { mutableStateOf(true) }

    Box(
        modifier = modifier
            .shadow(
                color = Color(grey8),
                blurRadius = elevation
            )
            .width(width = width)
            .heightIn(min = minHeight)
            .graphicsLayer(
                scaleX = scale,
                scaleY = scale
            )
            .background(
                color = Color.White,
                shape = RoundedCornerShape(radius),
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // Ignore repeated clicks until the debounce delay has passed
                if (!enabledClick) return@clickable
                // Closing the gate before onClick runs changes the effect's key, which starts the
                // delay that reopens it.
                enabledClick = false
                onClick.invoke(item)
            },
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .padding(padding)
                .align(Alignment.Center),
            contentAlignment = Alignment.TopStart
        ) {
            // A non-empty item.image takes priority over localImage. A localImage of -1 means
            // there is none, and with neither set the card stays empty.
            val imageBitmap = if (item.image.isNotEmpty()) {
                ComposeImageViewLoader.loadImage(item.image).value
            } else if (item.localImage != -1) {
                ComposeImageViewLoader.loadImage(item.localImage).value
            } else {
                null
            }

            // While the loaded value is null, nothing is drawn and the card keeps its minimum
            // height.
            imageBitmap?.let {
                Image(
                    bitmap = it.asImageBitmap(),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .height(height = imageHeight),
                    contentScale = ContentScale.FillHeight
                )
            }
        }
    }

    // Restarts each time enabledClick changes. When the flag is true it returns at once; when it
    // is false it waits and then reopens the gate.
    LaunchedEffect(enabledClick) {
        if (enabledClick) return@LaunchedEffect
        delay(DEBOUNCE)
        enabledClick = true
    }
}
