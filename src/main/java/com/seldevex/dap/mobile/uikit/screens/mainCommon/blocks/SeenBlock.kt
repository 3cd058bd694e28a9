/*
 * Renders a tappable white rounded card, at a width the caller gives, that shows an item's brand
 * image, category name and sum. A single interaction source drives both the click and a press
 * animation that shrinks the card to 95%. A click turns clicking off and passes the item to
 * onClick. The LaunchedEffect at the end watches that flag and turns clicks back on after
 * DEBOUNCE, so rapid repeat taps are ignored.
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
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
import com.seldevex.dap.mobile.uikit.block.data.OfferSeenFilterItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.shadow
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.debounce.DEBOUNCE
import kotlinx.coroutines.delay

@Composable
fun SeenBlock(
    modifier: Modifier,
    item: OfferSeenFilterItem,
    width: Dp,
    onClick:(OfferSeenFilterItem) -> Unit,
) {

    val shadowColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_8)
    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    val cornerRadius =  ComposeConstants.Value16.value.dp
    // The shadow blur reuses the same constant as the corner radius.
    val graphicsLayerShadow = ComposeConstants.Value16.value.dp
    val brandSize =  ComposeConstants.Value24.value.dp

    val innerPadding12 =  ComposeConstants.Value12.value.dp
    val innerPadding8 =  ComposeConstants.Value8.value.dp
    val blockHeight =  ComposeConstants.Value48.value.dp

    // Remembered so the clickable and the pressed-state collector share one instance across
    // recompositions; separate instances would leave isPressed always false.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Animates smoothly between 1 and 0.95 rather than snapping, and follows isPressed in both
    // directions.
    val pressScale by animateFloatAsState(
        when (isPressed) {
            true -> 0.95f
            false -> 1f
        }, label = ""
    )

    // Remembered flag that guards against double taps; it is read by clickable's enabled parameter
    // and by the LaunchedEffect key.
    var enabledClick by remember { mutableStateOf(true) }

    var blockModifier = modifier
        .shadow(
            color = Color(shadowColor),
            blurRadius = graphicsLayerShadow,
        )
        .width(width)
        .heightIn(min = blockHeight)
        .graphicsLayer {
            scaleX = pressScale
            scaleY = pressScale
        }

    // Added after graphicsLayer, so the white rounded fill shrinks together with the press scale.
    blockModifier = blockModifier.background(Color.White, shape = RoundedCornerShape(cornerRadius))

    // Keyed on item and onClick, so the lambda is rebuilt only when one of them changes. Clicks
    // are disabled before the callback runs, so a second tap that arrives after recomposition is
    // rejected.
    val onItemClick = remember(item,onClick) { {
        enabledClick = false
        onClick(item)
    } }

    // A null indication removes the ripple, so the scale is the only press feedback.
    blockModifier = blockModifier.clickable(interactionSource = interactionSource, indication = null, enabled = enabledClick, onClick = onItemClick)

    Box(modifier = blockModifier, contentAlignment = Alignment.TopStart) {
        Column(modifier = Modifier.padding(innerPadding12), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Box(contentAlignment = Alignment.TopStart, modifier = Modifier
                .height(brandSize)
                .align(Alignment.Start)) {
                val brandMobileImg = item.brandImage
                // An empty brandImage skips the loader. The box keeps its brandSize height, so the
                // texts below do not shift.
                val brandImageBitmap: Bitmap? = if (brandMobileImg.isNotEmpty()) {
                    ComposeImageViewLoader.loadImage(brandMobileImg).value }
                else { null }

                if (brandImageBitmap != null) {
                    Image(
                        bitmap = brandImageBitmap.asImageBitmap(),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }

            // The category name is cut to one line, while the sum below may wrap.
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = innerPadding8),
                textState = TextState.SiriusTextFieldsLarge,
                textColor = textColor,
                text = item.categoryName,
                maxLines = 1,
            )

            TextContent(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(top = innerPadding8),
                textState = TextState.SiriusH3,
                textColor = textColor,
                text = item.sum,
            )
        }
    }

    // Re-enable clicks once the debounce interval has passed
    LaunchedEffect(enabledClick) {
        // For example, a tap sets the flag to false and the effect relaunches with that key, waits
        // DEBOUNCE, then sets it to true. The relaunch keyed on true does nothing. Leaving
        // composition during the delay cancels the wait.
        if (!enabledClick) {
            delay(DEBOUNCE)
            enabledClick = true
        }
    }
}
