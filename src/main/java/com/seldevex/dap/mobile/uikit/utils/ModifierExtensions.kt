package com.seldevex.dap.mobile.uikit.utils

import android.graphics.BlurMaskFilter
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

private val ItemPosition = SemanticsPropertyKey<Int>("ItemPosition")
private val ColorRes = SemanticsPropertyKey<Color>("ColorRes")
private val HasImage = SemanticsPropertyKey<Boolean>("HasImage")
private val DrawableRes = SemanticsPropertyKey<Int>("DrawableRes")
/**
 * Semantics tests see this key by its string name, which differs from the property name.
 */
private val ItemCount = SemanticsPropertyKey<Int>("HasItemCount")
private val ItemSelected = SemanticsPropertyKey<Boolean>("ItemSelected")

@Composable
fun Modifier.statusBarsBottom(): Modifier {
    val bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    return padding(bottom = bottom)
        .imePadding()
}

@Composable
fun Modifier.statusBarsTop(): Modifier {
    val top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    return padding(top = top)
        .imePadding()
}

@Composable
fun Modifier.statusBars(): Modifier {
    // safeDrawingPadding consumes the insets it applies, so the following imePadding adds only IME
    // space that is not already covered.
    return safeDrawingPadding()
        .imePadding()
}

/**
 * Position of the item, exposed through the semantics tree.
 */
var SemanticsPropertyReceiver.itemPosition by ItemPosition

/**
 * Color of the element, exposed through the semantics tree.
 */
var SemanticsPropertyReceiver.colorRes by ColorRes

/**
 * Used to decide if the image is in the semantics tree
 */
var SemanticsPropertyReceiver.hasImage by HasImage

/**
 * Drawable resource id of the element, exposed through the semantics tree.
 */
var SemanticsPropertyReceiver.drawableRes by DrawableRes

/**
 * Used to decide if the list item is selected or not
 */
var SemanticsPropertyReceiver.itemSelected by ItemSelected

/**
 * Sets the [itemPosition] semantics property of the element.
 */
fun Modifier.itemPosition(position: Int): Modifier =
    this.semantics { itemPosition = position }

/**
 * Sets the [itemSelected] semantics property of the element.
 */
fun Modifier.itemSelected(bool: Boolean): Modifier =
    this.semantics { itemSelected = bool }

/**
 * Exposes the given color through the semantics tree.
 *
 * @param color the color to expose
 */
fun Modifier.color(color: Color): Modifier =
    this.semantics { colorRes = color }

/**
 * Exposes the given drawable resource id through the semantics tree.
 *
 * @param res the drawable resource id
 */
fun Modifier.drawableRes(res: Int): Modifier =
    this.semantics { drawableRes = res }

/**
 * Exposes through the semantics tree whether the item has an image as child element.
 *
 * @param bool whether the item has an image
 */
fun Modifier.hasImage(bool: Boolean): Modifier =
    this.semantics { hasImage = bool }

var SemanticsPropertyReceiver.itemCount by ItemCount

/**
 * This will helps to know the total count of the item inside the list
 */
fun Modifier.itemCount(count: Int): Modifier =
    this.semantics { itemCount = count }

fun Modifier.shadow(
    color: Color = Color.Black,
    borderRadius: Dp = 0.dp,
    blurRadius: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    spread: Dp = 0.dp,
    modifier: Modifier = Modifier,
) = this.then(
    modifier.drawBehind {
        // Uses the framework paint because the blur mask filter is only available on it.
        this.drawIntoCanvas {
            val paint = Paint()
            val frameworkPaint = paint.asFrameworkPaint()
            val spreadPixel = spread.toPx()
            // Spread grows the rect on each side. Example: spread 4 px, no offset and size 100×50
            // give (-4, -4, 104, 54).
            val leftPixel = (offsetX.toPx() - spreadPixel)
            val topPixel = (offsetY.toPx() - spreadPixel)
            val rightPixel = (offsetX.toPx() + this.size.width + spreadPixel)
            val bottomPixel = (offsetY.toPx() + this.size.height + spreadPixel)

            // BlurMaskFilter needs a positive radius, so no blur filter is set for zero.
            if (blurRadius != 0.dp) {
                frameworkPaint.maskFilter =
                    (BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL))
            }

            frameworkPaint.color = color.toArgb()
            it.drawRoundRect(
                left = leftPixel,
                top = topPixel,
                right = rightPixel,
                bottom = bottomPixel,
                radiusX = borderRadius.toPx(),
                radiusY = borderRadius.toPx(),
                paint
            )
        }
    }
)

/**
 * Calls [onVisibilityChanged] whenever the visible share of [content] crosses [threshold].
 * With [trackLifecycle], the content counts as invisible while the lifecycle is not started.
 */
@Composable
fun VisibilityTracker(
    threshold: Float = 1f,
    onVisibilityChanged: (Boolean) -> Unit,
    trackLifecycle: Boolean = true,
    content: @Composable () -> Unit,
) {
    // Starts as an empty rect, so the ratio stays 0 until the first layout reports real bounds.
    var componentBounds by remember { mutableStateOf(Rect(-1f, -1f, -1f, -1f)) }
    var visibleWindowBounds by remember { mutableStateOf(Rect.Zero) }
    var isInStartedState by remember { mutableStateOf(false) }

    val visibleRatio by remember {
        derivedStateOf {
            val lifecycleMet = !trackLifecycle || isInStartedState
            if (!lifecycleMet) return@derivedStateOf 0f
            // Also guards the division against zero-sized content. Example: content 100×200 px
            // with 100×100 px left after clipping gives 0.5, which is below the default threshold
            // of 1.
            if (componentBounds.isEmpty) return@derivedStateOf 0f
            (visibleWindowBounds.width * visibleWindowBounds.height) /
                    (componentBounds.width * componentBounds.height)
        }
    }

    Box(
        modifier = Modifier.onGloballyPositioned { coordinates ->
            componentBounds = coordinates.toRect()
            // Rects are in window coordinates, so each ancestor's bounds can clip the visible part
            // directly.
            var parent = coordinates.parentLayoutCoordinates
            var intersection = componentBounds
            while (parent != null) {
                intersection = intersection.intersect(parent.toRect())
                parent = parent.parentLayoutCoordinates
            }
            visibleWindowBounds = intersection
        }
    ) {
        content()
    }

    var prevRatio by remember { mutableFloatStateOf(0f) }

    // Restarts on every ratio change; prevRatio is updated last so the next run compares against
    // this value.
    LaunchedEffect(visibleRatio) {
        // prevRatio starts at 0, so an initially invisible item triggers no call; only a crossing
        // of the threshold does.
        val wasVisible = prevRatio >= threshold
        val isVisible = visibleRatio >= threshold

        if (wasVisible != isVisible) {
            onVisibilityChanged(isVisible)
        }
        prevRatio = visibleRatio
    }

    if (trackLifecycle) {
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    // An observer added to a lifecycle that is already started receives the
                    // ON_START catch-up event, so the flag is right from the start.
                    Lifecycle.Event.ON_START -> isInStartedState = true
                    Lifecycle.Event.ON_STOP -> isInStartedState = false
                    else -> {
                        // Other lifecycle events are ignored.
                    }
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            // Runs on dispose or on an owner change, so the old owner never keeps a reference to
            // this state.
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
    }
}

fun LayoutCoordinates.toRect(): Rect {
    // Window coordinates keep these rects comparable across the whole hierarchy.
    val pos = positionInWindow()
    return Rect(
        left = pos.x,
        top = pos.y,
        right = pos.x + size.width.toFloat(),
        bottom = pos.y + size.height.toFloat()
    )
}

/**
 * Registers the element for autofill of [autofillType]; [onReady] runs once the element is positioned.
 */
@Composable
fun Modifier.autofill(
    autofillType: List<AutofillType>,
    onFill: (String) -> Unit,
    onReady: () -> Unit = {}
): Modifier {
    val autofill = LocalAutofill.current
    val autofillTree = LocalAutofillTree.current
    var isAutofillReady by remember { mutableStateOf(false) }
    // The node is rebuilt only when the types change, so it keeps the onFill from the composition
    // that created it.
    val autofillNode = remember(autofillType) {
        AutofillNode(
            autofillTypes = autofillType,
            onFill = onFill
        )
    }

    DisposableEffect(autofillNode) {
        autofillTree += autofillNode
        onDispose { autofillTree.children.remove(autofillNode.id) }
    }

    // The flag is never reset, so onReady runs once, after the first positioning.
    LaunchedEffect(isAutofillReady) {
        if (isAutofillReady) {
            onReady()
        }
    }

    return this
        .onGloballyPositioned {
            autofillNode.boundingBox = it.boundsInWindow()
            isAutofillReady = true
        }
        .onFocusChanged { focusState ->
            autofill?.run {
                // Focus is ignored until the bounding box has been set, so no request is made for
                // an unpositioned node.
                if (!isAutofillReady) return@onFocusChanged
                if (focusState.isFocused) requestAutofillForNode(autofillNode)
                else cancelAutofillForNode(autofillNode)
            }
        }
}

/**
 * Marks a list row with its index, so tests can find the row by position.
 */
fun Modifier.hsCreateItemId(index: Int): Modifier = this.itemPosition(index)
