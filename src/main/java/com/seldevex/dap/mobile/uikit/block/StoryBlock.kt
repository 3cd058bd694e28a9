/*
 * Draws a story thumbnail in one of two styles, circle or rounded rectangle, and a matching
 * shimmer placeholder for each style. StoryBlock and StoryShimmerBlock only pick a variant from
 * StoryState. Each clickable variant keeps a remembered enabledClick flag. A tap clears the flag
 * and calls onClick, and a LaunchedEffect keyed on the flag waits DEBOUNCE and then sets it back,
 * so taps inside that window are dropped. The ring color comes from item.isViewed, and the picture
 * is drawn only once ComposeImageViewLoader yields a bitmap.
 */
package com.seldevex.dap.mobile.uikit.block

import android.graphics.Bitmap

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.block.data.StoryState
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerItemView
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.color
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value1
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value2
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value6
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value8
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value11
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value14
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value16
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value20
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value22
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value48
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value56
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value80
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value96
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value104
import com.seldevex.dap.mobile.uikit.utils.debounce.DEBOUNCE

import kotlinx.coroutines.delay

/**
 * Passes every argument unchanged to the variant chosen by state, which defaults to Circle. Any
 * other state value, including an explicit null, throws IllegalStateException during composition,
 * so callers must pass a known style.
 */
@Composable
fun StoryBlock(
    index: Int = 0,
    item: StoryItem,
    onClick: (item: StoryItem) -> Unit,
    modifier: Modifier = Modifier,
    topPadding: Dp = Value16.value.dp,
    state: StoryState? = StoryState.Circle
) {
    when(state) {
        StoryState.Circle -> { StoryCircleBlock(index, item, onClick, modifier, topPadding) }
        StoryState.Rectangle -> { StoryRectangleBlock(index, item, onClick, modifier, topPadding) }
        else -> { throw IllegalStateException() }
    }
}

/**
 * Lays out a fixed-width column with a ringed circular picture, an optional pinned badge and a
 * centered title below it. Clicks are debounced through enabledClick and the LaunchedEffect at the
 * end.
 */
@Composable
fun StoryCircleBlock(
    index: Int = 0,
    item: StoryItem,
    onClick: (item: StoryItem) -> Unit,
    modifier: Modifier = Modifier,
    topPadding: Dp = Value16.value.dp
) {
    // The colors are resolved from resources through the current context on every composition.
    // colorBackground is used only as the title text color.
    val colorBackground = ContextCompat.getColor(LocalContext.current, R.color.color_black)
    val colorNotViewed = ContextCompat.getColor(LocalContext.current, R.color.color_barney)
    val colorViewed = ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)
    // For example, isViewed = true gives the color_gray_medium ring, and isViewed = false gives
    // the color_barney ring.
    val colorStroke = if (item.isViewed) { colorViewed } else { colorNotViewed }
    // The flag is remembered so it survives recomposition. A value of false means a click was just
    // delivered and the debounce delay is still running.
    val enabledClick = remember { mutableStateOf(true) }
    // Passing indication = null with this source means a tap shows no ripple or other press
    // feedback.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier
            .width(Value80.value.dp)
            .padding(top = topPadding)
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // A second tap that arrives before the LaunchedEffect restores the flag finds
                // false and is ignored, so onClick runs at most once per DEBOUNCE window.
                if (enabledClick.value) {
                    enabledClick.value = false
                    onClick(item)
                }
            }
            .then(modifier),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            contentAlignment = Alignment.TopStart
        ) {
            // The circle is clipped, bordered and filled with the same stroke color. The picture
            // inside is drawn at a smaller size, so a band of that color stays visible around it
            // as the ring.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(Value56.value.dp)
                    .border(Value2.value.dp, Color(colorStroke), CircleShape)
                    .testTag("StoriesBackground_$index")
                    .color(Color(colorStroke)),
                contentAlignment = Alignment.TopStart
            ) {
                // An empty image string skips the loader entirely, which leaves only the colored
                // circle. Otherwise the loader's current value is read, and nothing is drawn while
                // that value is null.
                val bitmap: Bitmap? = if (item.image.isNotEmpty()) {
                    ComposeImageViewLoader.loadImage(item.image).value
                } else null
                // apply makes the bitmap the receiver, so asImageBitmap() converts this bitmap for
                // Compose's Image.
                bitmap?.apply {
                    Image(
                        bitmap = asImageBitmap(),
                        contentDescription = "",
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(Value48.value.dp)
                            .clip(CircleShape)
                    )
                }
            }
            // The badge is placed in the outer Box at its bottom-end corner, so it overlaps the
            // circle. It appears only when isFeatured is true.
            when(item.isFeatured) {
                true -> {
                    Image(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_pinned_story),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(Value2.value.dp)
                            .testTag("StoriesPinnedImage_$index")
                        )
                }
                else -> {}
            }
        }
        // The title is centered across the full column width and cut off after two lines, so long
        // titles do not push the layout taller.
        TextContent(
            Modifier.fillMaxWidth().padding(top = Value8.value.dp),
            TextState.XSSmall,
            AlignState.Center,
            text = item.title,
            color = colorBackground,
            maxLines = 2
        )
    }
    // The effect restarts whenever the flag changes. When the flag turns false, it waits DEBOUNCE
    // and re-enables clicks. Setting it back to true relaunches the effect, which then sees true
    // and does nothing. If the block leaves composition during the delay, the coroutine is
    // cancelled along with it.
    LaunchedEffect(enabledClick.value) {//debounce effect
        if (!enabledClick.value) {
            delay(DEBOUNCE)
            enabledClick.value = true
        }
    }
}

/**
 * Copies StoryCircleBlock's geometry with a placeholder palette: the same column width and top
 * padding, ring size and inner slot size. Two bars stand in for the title. It has no click
 * handling and no badge, and one color serves for the ring and for every shimmer piece.
 */
@Composable
fun StoryCircleShimmerBlock(
    color: Color = Color.White,
    topPadding: Dp = Value16.value.dp
) {
    val paddingTop = Value8.value.dp
    val height = Value11.value.dp
    val corner = Value1.value.dp
    Column(
        modifier = Modifier
            .width(Value80.value.dp)
            .padding(top = topPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(Value56.value.dp)
                    .border(Value2.value.dp, color, CircleShape),
                contentAlignment = Alignment.TopStart
            ) {                   
                // The shimmer is clipped to a circle at the same inner size as the real picture,
                // so swapping in the loaded block does not shift the layout.
                ShimmerItemView(modifier = Modifier
                    .align(Alignment.Center)
                    .size(Value48.value.dp)
                    .clip(CircleShape)
                , color)
            }
        }
        Column(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The first bar spans the full width and the second is narrower and centered,
            // imitating a two-line centered title. Both bars share the same height and corner
            // radius.
            ShimmerItemView(Modifier
                .padding(top = paddingTop)
                .height(height)
                .fillMaxWidth(), color, corner)
            ShimmerItemView(Modifier
                .padding(top = Value6.value.dp)
                .height(height)
                .width(Value56.value.dp)
                .align(Alignment.CenterHorizontally), color, corner)
        }
    }
}

/**
 * The rectangle style draws a rounded square with the picture inset. It has no title and no pinned
 * badge. Clicks are debounced the same way as in the circle style.
 */
@Composable
fun StoryRectangleBlock(
    index: Int = 0,
    item: StoryItem,
    onClick: (item: StoryItem) -> Unit,
    modifier: Modifier = Modifier,
    topPadding: Dp = Value16.value.dp
) {
    val colorNotViewed = ContextCompat.getColor(LocalContext.current, R.color.color_barney)
    // Viewed items get a transparent stroke, so the ring and its fill vanish and only the inset
    // picture remains. Unviewed items keep the color_barney frame.
    val colorViewed = ContextCompat.getColor(LocalContext.current, R.color.color_transparent)
    val colorStroke = if (item.isViewed) { colorViewed } else { colorNotViewed }
    // The outer box and the inner picture use separate corner radii, one for the frame and one for
    // the inset image.
    val cornerRadiusStoryBackground = Value22.value.dp
    val cornerRadiusImage = Value20.value.dp
    val enabledClick = remember { mutableStateOf(true) }
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier
            .padding(top = topPadding)
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                if (enabledClick.value) {
                    enabledClick.value = false
                    onClick(item)
                }
            }
            .then(modifier),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(cornerRadiusStoryBackground))
                .size(Value104.value.dp)
                .border(Value2.value.dp, Color(colorStroke), RoundedCornerShape(cornerRadiusStoryBackground))
                .testTag("StoriesBackground_$index")
                .color(Color(colorStroke)),
            contentAlignment = Alignment.TopStart
        ) {
            // As in the circle style, an empty image string never calls the loader, and a null
            // bitmap leaves just the frame.
            val bitmap: Bitmap? = if (item.image.isNotEmpty()) {
                ComposeImageViewLoader.loadImage(item.image).value
            } else null
            bitmap?.apply {
                Image(
                    bitmap = asImageBitmap(),
                    contentDescription = "",
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(Value96.value.dp)
                        .clip(RoundedCornerShape(cornerRadiusImage))
                )
            }
        }
    }
    // This debounce works the same as in StoryCircleBlock and uses its own remembered flag, so
    // each block instance is throttled on its own.
    LaunchedEffect(enabledClick.value) {//debounce effect
        if (!enabledClick.value) {
            delay(DEBOUNCE)
            enabledClick.value = true
        }
    }
}

/**
 * This is the placeholder for the rectangle style. Unlike StoryRectangleBlock, its box adds end
 * padding and uses its own corner radii for the frame and the inner shimmer.
 */
@Composable
fun StoryRectangleShimmerBlock(
    color: Color = Color.White,
    topPadding: Dp = Value16.value.dp
) {
    val cornerRadiusStoryBackground = Value16.value.dp
    val cornerRadiusImage = Value14.value.dp
    Column(
        modifier = Modifier.padding(top = topPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .padding(end = Value8.value.dp)
                .clip(RoundedCornerShape(cornerRadiusStoryBackground))
                .size(Value104.value.dp)
                .border(Value2.value.dp, color, RoundedCornerShape(cornerRadiusStoryBackground)),
            contentAlignment = Alignment.TopStart
        ) {
            ShimmerItemView(modifier = Modifier
                .align(Alignment.Center)
                .size(Value96.value.dp)
                .clip(RoundedCornerShape(cornerRadiusImage))
            , color)
        }
    }
}

/**
 * Chooses a shimmer variant the same way StoryBlock chooses a real block. A null state or any
 * value other than Circle or Rectangle throws IllegalStateException.
 */
@Composable
fun StoryShimmerBlock(
    color: Color = Color.White,
    topPadding: Dp = Value16.value.dp,
    state: StoryState? = StoryState.Circle
) {
    when(state) {
        StoryState.Circle -> { StoryCircleShimmerBlock(color, topPadding) }
        StoryState.Rectangle -> { StoryRectangleShimmerBlock(color, topPadding) }
        else -> { throw IllegalStateException() }
    }
}
