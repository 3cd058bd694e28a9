/*
 * Draws a navigation bar whose title area shrinks as the user scrolls, stacking optional top
 * content, a custom Layout and optional bottom content in a Column inside a Surface. The collapsed
 * fraction read from scrollBehavior.state sets one scale for the title boxes. That fraction, the
 * slots and onChangeHeight go to CollapsingNavigationBarMeasurePolicy, which sizes and places the
 * tagged children and writes the scroll height limit back to the state. Passing central content
 * pins the fraction at zero, so the title stays at full size.
 */
package com.seldevex.dap.mobile.uikit.navigationBar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.seldevex.dap.mobile.uikit.navigationBar.state.CollapsingNavigationBarScrollBehavior
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Lower bound for the Layout height, and the height of the collapsed row when there is no central
 * content.
 */
internal val MinCollapsedHeight = ComposeConstants.Value0.value.dp
internal val HorizontalPadding = ComposeConstants.Value0.value.dp
internal val ExpandedTitleBottomPadding = ComposeConstants.Value0.value.dp
/**
 * Serves both as the numerator of the collapsed scale ratio and to center the collapsed title
 * vertically in the row.
 */
internal val CollapsedTitleLineHeight = ComposeConstants.Value28.value.sp

/**
 * The measure policy sets scrollBehavior.state.heightOffsetLimit, and onChangeHeight receives the
 * Layout's height in pixels.
 */
@Composable
fun CollapsingNavigationBar(
    modifier: Modifier = Modifier,
    topContent: @Composable (() -> Unit)? = null,
    centralContent: @Composable (() -> Unit)? = null,
    additionalContent: @Composable (() -> Unit)? = null,
    bottomContent: @Composable (() -> Unit)? = null,
    scrollBehavior: CollapsingNavigationBarScrollBehavior,
    onChangeHeight: (Int) -> Unit
) {
    // The collapsed fraction drives the title scale and alpha; it stays at zero while
    // central content is shown.
    val fraction = if (centralContent != null) 0f else scrollBehavior.state.collapsedFraction
    // Scale of the title when fully collapsed, which is the ratio of the collapsed line height to
    // Value36.
    val fullyCollapsedTitleScale =
        CollapsedTitleLineHeight.value / ComposeConstants.Value36.value
    // At fraction 0 the title is full size, and at 0.5 it is drawn halfway between 1 and
    // fullyCollapsedTitleScale.
    val titleScale =
        lerp(1f, fullyCollapsedTitleScale, fraction)

    Surface(
        modifier = modifier
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Top content sits above the Layout, so its height is not part of the height the
            // policy reports.
            topContent?.let { it() }

            // The policy stores these values as fields, so it is rebuilt whenever a key changes,
            // including each change of fraction while scrolling.
            val measurePolicy = remember(
                fullyCollapsedTitleScale,
                scrollBehavior,
                centralContent,
                fraction,
                onChangeHeight
            ) {
                CollapsingNavigationBarMeasurePolicy(
                    fullyCollapsedTitleScale,
                    scrollBehavior,
                    centralContent,
                    fraction,
                    onChangeHeight
                )
            }

            // Children are found by layoutId, not by position. The graphicsLayer scale pivots on
            // the top-left corner and changes only drawing, not measured size, which is why the
            // policy divides by the scale itself.
            Layout(
                content = {
                    Box(
                        Modifier
                            .layoutId("expandedTitle")
                            .wrapContentHeight(Alignment.Top)
                            .graphicsLayer(
                                scaleX = titleScale,
                                scaleY = titleScale,
                                transformOrigin = TransformOrigin(0f, 0f)
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Nested inside the expanded title box, so it is scaled and faded together
                        // with the title.
                        additionalContent?.let {
                            Box(
                                Modifier
                                    .fillMaxWidth()
                                    .layoutId("additionalContent"),
                                contentAlignment = Alignment.TopStart
                            ) {
                                it()
                            }
                        }
                    }
                    Box(
                        Modifier
                            .layoutId("collapsedTitle")
                            .wrapContentHeight(Alignment.Top)
                            .graphicsLayer(
                                scaleX = titleScale,
                                scaleY = titleScale,
                                transformOrigin = TransformOrigin(0f, 0f)
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {}
                    centralContent?.let {
                        Box(
                            modifier = Modifier
                                .wrapContentSize()
                                .layoutId("centralContent"),
                            contentAlignment = Alignment.TopStart
                        ) {
                            it()
                        }
                    }
                },
                modifier = Modifier.heightIn(min = MinCollapsedHeight),
                measurePolicy = measurePolicy
            )
            // Stacked under the Layout, outside the measure policy, so it is not counted in the
            // reported height.
            bottomContent?.let {
                Box(
                    modifier = Modifier
                        .wrapContentSize()
                        .layoutId("bottomContent"),
                    contentAlignment = Alignment.TopStart
                ) {
                    it()
                }
            }
        }
    }
}

/**
 * Fraction 0 gives start, 1 gives stop, and values outside 0..1 extrapolate. For example, lerp(1f,
 * 0.5f, 0.5f) is 0.75f.
 */
internal fun lerp(start: Float, stop: Float, fraction: Float): Float {
    return (stop - start) * fraction + start
}
