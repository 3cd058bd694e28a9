/*
 * Shows a black full-screen pager of images, one page per entry in urls, below a navigation bar
 * whose back action calls navigationAction. Each page draws ZoomableImage for its entry and, when
 * the entry has a date, a white card of date and time rows over the bottom of the image.
 * ZoomableImage keeps scale and pan offsets in remembered state, changes them on double-tap and on
 * pinch or drag gestures, and applies them through graphicsLayer. While an image is zoomed past 1
 * and a pager state is passed in, the pager's scroll mutex is held through setScrolling(false) and
 * let go through setScrolling(true) once every pointer lifts.
 */
package com.seldevex.dap.mobile.uikit.screens.imagePreview

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.screens.imagePreview.data.ImagePreviewDateInfo
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

/**
 * The same pagerState goes to every page's ZoomableImage, so zooming on any page is what blocks
 * swiping the pager.
 */
@Composable
fun ImagePreviewScreen(
    urls: List<ImagePreviewDateInfo>,
    navigationAction: () -> Unit
) {
    // The page count is read from urls.size, so an empty list gives a pager with no pages.
    val pagerState = rememberPagerState { urls.size }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black).statusBars(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NavigationBar(
                state = NavigationBarState.ImagePreview,
                onBackNavigation = navigationAction
            )

            // Each page remembers its entry keyed by urls[page], so if a different entry lands at
            // that index the remembered state is rebuilt; page must stay below urls.size.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize()
            ) { page ->
                val selectedImage = remember(urls[page]) { mutableStateOf(urls[page]) }

                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.TopStart
                ) {
                    ZoomableImage(
                        url = selectedImage.value.url,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(bottom = ComposeConstants.Value16.value.dp),
                        state = pagerState
                    )

                    // The date card is aligned to the bottom of the page box and drawn over the
                    // image, not below it.
                    DateContent(
                        info = selectedImage.value,
                        modifier = Modifier.align( Alignment.BottomCenter )
                    )
                }
            }
        }
    }
}

@Composable
private fun DateContent(
    info: ImagePreviewDateInfo,
    modifier: Modifier
) {
    // Nothing is drawn when date is null; the title and value texts are shown only when a date is
    // present.
    if (info.date != null) {
        val context = LocalContext.current
        // The color is read from resources as an int on each recomposition and handed to every
        // TextContent below.
        val color = ContextCompat.getColor(context, R.color.color_black)

        // The first padding acts as a margin outside the white rounded background, the second as
        // spacing inside it, so the order of these modifiers matters.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(ComposeConstants.Value8.value.dp)
                .background(
                    color = Color.White.copy(alpha = 0.9f),
                    shape = RoundedCornerShape(ComposeConstants.Value4.value.dp)
                )
                .padding(
                    horizontal = ComposeConstants.Value12.value.dp,
                    vertical = ComposeConstants.Value8.value.dp
                ),
            verticalArrangement = Arrangement.spacedBy(ComposeConstants.Value4.value.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // One modifier is shared by both cells of a row; weight 1 on each splits the row width
            // evenly, title on the left and value aligned to the end.
            val weightModifier = Modifier.fillMaxWidth().weight(1f)

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                TextContent(
                    modifier = weightModifier,
                    state = TextState.Small,
                    text = info.dateTitle,
                    color = color
                )
                TextContent(
                    modifier = weightModifier,
                    state = TextState.SmallMedium,
                    left = AlignState.End,
                    text = info.dateValue,
                    color = color
                )
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                TextContent(
                    modifier = weightModifier,
                    state = TextState.Small,
                    text = info.timeTitle,
                    color = color
                )
                TextContent(
                    modifier = weightModifier,
                    state = TextState.SmallMedium,
                    left = AlignState.End,
                    text = info.timeValue,
                    color = color
                )
            }
        }
    }
}

/**
 * A non-empty url wins over bitmap; bitmap is drawn only when url is empty. Without state no pager
 * locking happens, and minScale and maxScale bound every scale value.
 */
@Composable
fun ZoomableImage(
    url: String,
    bitmap: Bitmap? = null,
    modifier: Modifier,
    state: ScrollableState? = null,
    minScale: Float = 0.5f,
    maxScale: Float = 5f
) {
    val coroutineScope = rememberCoroutineScope()

    val scale = remember { mutableFloatStateOf(1f) }
    // Offsets start at 1f and every reset returns them to 1f, the value treated here as the
    // unpanned position.
    val offsetX = remember { mutableFloatStateOf(1f) }
    val offsetY = remember { mutableFloatStateOf(1f) }

    // With indication null below, taps and double-taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = modifier
            .clip( RectangleShape )
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {},
                onDoubleClick = {
                    if (scale.floatValue > 1f) {
                        // A double-tap while zoomed in past 1 resets scale and pan together.
                        scale.floatValue = 1f
                        offsetX.floatValue = 1f
                        offsetY.floatValue = 1f
                    } else {
                        // Any scale at or below 1, such as 0.5 after pinching out, jumps straight
                        // to maxScale (5 by default) and keeps the current offsets.
                        scale.floatValue = maxScale
                    }
                }
            )
            .pointerInput(Unit) {
                awaitEachGesture {
                    awaitFirstDown()
                    // The lock job is local to one gesture and starts empty, so each new gesture
                    // can lock the pager again.
                    var lockJob: Job? = null

                    do {
                        // Each event is read until no pointer is pressed, which ends the loop and
                        // the gesture.
                        val event = awaitPointerEvent()

                        // The zoom factor multiplies into the stored scale, and the stored value
                        // is kept within the min..max range, so zooming back takes effect at once.
                        scale.floatValue = (scale.floatValue * event.calculateZoom()).coerceIn(minScale, maxScale)
                        // Panning only applies while zoomed in; for example a pinch from 1 to 2
                        // makes the next drags move the image, while pinching back to 1 or below
                        // snaps the offsets back.
                        if (scale.floatValue > 1) {
                            // Block pager scrolling while the zoomed image is panned
                            lockJob = lockJob ?: state?.run { coroutineScope.launch { setScrolling(false) } }

                            val offset = event.calculatePan()
                            // The pan in pixels is added with no bound, so the image can be
                            // dragged fully out of its clipped box.
                            offsetX.floatValue += offset.x
                            offsetY.floatValue += offset.y

                        }
                        else {
                            offsetX.floatValue = 1f
                            offsetY.floatValue = 1f
                        }
                    } while(event.changes.any { it.pressed })

                    // This second launch starts a scroll at the same priority, which cancels the
                    // one still waiting in awaitCancellation, so the lock ends with the gesture.
                    if (lockJob != null) state?.run { coroutineScope.launch { setScrolling(true) } }
                }
            },
        contentAlignment = Alignment.TopStart
    ) {
        // When url is empty the bitmap argument is used; if the chosen image is null nothing is
        // drawn in the box.
        val image = if (url.isNotEmpty()) {
            ComposeImageViewLoader.loadImage(url).value
        } else {
            bitmap
        }

        if (image != null) {
            // Scale is clamped again here, so the drawn size stays within minScale..maxScale even
            // if the state holds another value; ContentScale.Fit sizes the image before the layer
            // scales it.
            Image(
                modifier = Modifier
                    .align(Alignment.Center)
                    .graphicsLayer(
                        scaleX = max(minScale, min(maxScale, scale.floatValue)),
                        scaleY = max(minScale, min(maxScale, scale.floatValue)),
                        translationX = offsetX.floatValue,
                        translationY = offsetY.floatValue
                    )
                    .fillMaxSize(),
                bitmap = image.asImageBitmap(),
                contentDescription = null,
                contentScale = ContentScale.Fit
            )
        } 
    }
}

// When disabled, holds the scroll mutex until cancelled so the user cannot scroll
private suspend fun ScrollableState.setScrolling(value: Boolean) = scroll(MutatePriority.PreventUserInput) {
    // Passing true returns at once; that call only takes the mutex at PreventUserInput priority,
    // which is what ends the held one.
    if (!value) {
        awaitCancellation()
    }
}
