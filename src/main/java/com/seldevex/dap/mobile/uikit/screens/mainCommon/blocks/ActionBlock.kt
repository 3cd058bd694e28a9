/*
 * Draws a tappable card from an ActionViewItem: a rounded, shadowed box tinted with the item's
 * colour, with an optional brand image pinned to its top-right corner. On top of that sits
 * BottomActionView, which shows three lines of text and an optional picture at the bottom-right.
 * ActionBlock owns the press-scale animation and the click debounce, and it hands the item to
 * BottomActionView for the text and picture. Both images are fetched by URL through
 * ComposeImageViewLoader with caching off, and each is skipped when its URL is empty or no bitmap
 * is available.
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.action.data.ActionViewItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.debounce.DEBOUNCE
import com.seldevex.dap.mobile.uikit.utils.shadow
import kotlinx.coroutines.delay

/**
 * Renders one card and reports taps through onClick with the same item it was given. After a tap,
 * further taps are ignored for DEBOUNCE.
 */
@Composable
fun ActionBlock(
    modifier: Modifier,
    item: ActionViewItem,
    onClick: (ActionViewItem) -> Unit
) {
    val shadowColor = Color(
        color = ContextCompat.getColor(
            LocalContext.current,
            R.color.color_black_8
        )
    )
    // An empty backgroundColor falls back to white. A non-empty value must be in a form
    // android.graphics.Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB", or parseColor
    // throws IllegalArgumentException.
    val backgroundColor = Color(
        android.graphics.Color.parseColor(
            item.backgroundColor.takeIf { it.isNotEmpty() } ?: "#FFFFFF"
        )
    )
    val parentBlockRadius = ComposeConstants.Value16.value.dp
    val blockHeight = ComposeConstants.Value112.value.dp
    val imageBrandHeight = ComposeConstants.Value24.value.dp

    // Click gate shared by the clickable lambda and the LaunchedEffect below. It is remembered, so
    // it survives recomposition while the card stays in the composition.
    var enabledClick by remember { mutableStateOf(true) }
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Pressing shrinks the card to 95%, so the 112 dp minimum height is drawn at about 106.4 dp.
    // Releasing animates it back to full size.
    val scale by animateFloatAsState(
        targetValue = if (isPressed) 0.95f else 1f,
        label = ""
    )

    // Modifier order matters here. graphicsLayer comes before background and clickable, so the
    // background and content scale with the press. The start padding comes after clickable, so the
    // 16 dp inset still lies inside the touch area.
    Box(
        modifier = modifier
            .shadow(
                color = shadowColor,
                borderRadius = parentBlockRadius
            )
            .heightIn(
                min = blockHeight
            )
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
            }
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(
                    size = parentBlockRadius
                )
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // Clearing the flag before calling onClick makes a second tap inside the debounce
                // window do nothing. Clearing it also changes the LaunchedEffect key, which starts
                // the timer that turns the flag back on.
                if (enabledClick) {
                    enabledClick = false
                    onClick(item)
                }
            }
            .padding(
                start = parentBlockRadius
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Holds the brand image in a 24 dp high slot anchored to the card's top-right. The image
        // keeps its own width.
        Box(
            modifier = Modifier
                .height(imageBrandHeight)
                .align(Alignment.TopEnd),
            contentAlignment = Alignment.TopStart
        ) {
            val imageBrand = if (item.brandImage.isNotEmpty()) {
                ComposeImageViewLoader.loadImage(
                    url = item.brandImage,
                    cacheEnabled = false
                ).value
            } else {
                null
            }
            if (imageBrand != null) {
                Image(
                    bitmap = imageBrand.asImageBitmap(),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .wrapContentWidth()
                )
            }
        }
        // BottomActionView is declared after the brand box, so inside this Box it is drawn over
        // it.
        BottomActionView(Modifier, item)
    }

    // Re-enables clicks once the debounce interval has passed
    LaunchedEffect(key1 = enabledClick) {
        // The effect also runs when the flag turns back to true. In that case this branch is
        // skipped, and the effect ends at once.
        if (!enabledClick) {
            delay(DEBOUNCE)
            enabledClick = true
        }
    }
}

/**
 * Lays out the title lines in a padded column and then places the picture in the bottom-right
 * corner. The picture's height is matched to the measured column.
 */
@Composable
private fun BottomActionView(
    modifier: Modifier,
    item: ActionViewItem
) {
    val blockRadius = ComposeConstants.Value16.value.dp
    // Starts at 0 dp, so the picture has no height until the column reports its size. It then
    // recomposes at the measured height.
    var calculateHeight by remember { mutableStateOf(ComposeConstants.Value0.value.dp) }
    val density = LocalDensity.current

    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(
                shape = RoundedCornerShape(
                    size = blockRadius
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    calculateHeight = with(density) {
                        // The measured size includes the column's padding, because
                        // onGloballyPositioned comes before padding in the chain. For example, 300
                        // px at density 2.5 gives 120 dp.
                        coordinates.size.height.toDp()
                    }
                }
                .padding(
                    top = blockRadius,
                    end = blockRadius,
                    bottom = blockRadius
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val textColor = ContextCompat.getColor(
                LocalContext.current,
                R.color.color_white_solid
            )

            // All three text lines reuse the modifier passed into BottomActionView, which
            // ActionBlock supplies as a plain Modifier. They are drawn in white in the order
            // title, titleBold, titleAdditional.
            TextContent(
                modifier = modifier,
                textState = TextState.SiriusTextFieldsXLarge,
                alignState = AlignState.Center,
                text = item.title,
                textColor = textColor
            )
            TextContent(
                modifier = modifier,
                textState = TextState.SiriusH1,
                alignState = AlignState.Center,
                text = item.titleBold,
                textColor = textColor
            )
            TextContent(
                modifier = modifier,
                textState = TextState.SiriusTextFieldsXLarge,
                alignState = AlignState.Center,
                text = item.titleAdditional,
                textColor = textColor
            )
        }
        val image = if (item.image.isNotEmpty()) {
            ComposeImageViewLoader.loadImage(
                url = item.image,
                cacheEnabled = false
            ).value
        } else {
            null
        }
        // The picture is scaled with FillHeight to calculateHeight and anchored bottom-right, so
        // its height follows the text column rather than the image's own height.
        if (image != null) {
            Image(
                bitmap = image.asImageBitmap(),
                contentDescription = "",
                modifier = Modifier
                    .height(calculateHeight)
                    .align(Alignment.BottomEnd),
                contentScale = ContentScale.FillHeight
            )
        }
    }

}
