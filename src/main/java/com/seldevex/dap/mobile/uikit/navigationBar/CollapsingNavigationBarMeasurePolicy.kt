/*
 * Measures and places the collapsing bar's children, which it looks up by layoutId, and reports
 * the resulting height. Widths come first, from the horizontal padding and any navigation icon or
 * actions. The collapsed fraction then interpolates the bar height and the title position between
 * expanded and collapsed values. Measuring also writes heightOffsetLimit into the scroll state,
 * and placement calls onChangeHeight with the final height.
 */
package com.seldevex.dap.mobile.uikit.navigationBar

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

import com.seldevex.dap.mobile.uikit.navigationBar.state.CollapsingNavigationBarScrollBehavior

import kotlin.math.roundToInt

/**
 * Holds the values it is built with and no state of its own, so the composable rebuilds it
 * whenever those inputs change.
 */
internal class CollapsingNavigationBarMeasurePolicy(
    private val fullyCollapsedTitleScale: Float,
    private val scrollBehavior: CollapsingNavigationBarScrollBehavior,
    private val centralContent: (@Composable () -> Unit)?,
    private val collapsedFraction: Float,
    private val onChangeHeight: (Int) -> Unit
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val horizontalPadding = HorizontalPadding.toPx()
        val titleBottomPadding = ExpandedTitleBottomPadding.toPx()

        // Measured with minWidth 0 so the icon can be narrower than the bar. It is null when no
        // child carries this id.
        val navigationIconPlaceable =
            measurables
                .firstOrNull { it.layoutId == "navigationIcon" }
                ?.measure(constraints.copy(minWidth = 0))
        val actionsPlaceable =
            measurables
                .firstOrNull { it.layoutId == "actions" }
                ?.measure(constraints.copy(minWidth = 0))
        val expandedTitlePlaceable =
            measurables.firstOrNull { it.layoutId == "expandedTitle" }?.measure(
                // Expanded title horizontal padding is limited to a single `horizontalPadding` in
                // both sides.
                constraints.copy(
                    minWidth = 0,
                    maxWidth = (constraints.maxWidth - 2 * horizontalPadding).roundToInt(),
                    minHeight = 0
                )
            )
        // Measured against the bar's full constraints, with no padding taken off.
        val additionalContentPlaceable =
            measurables.firstOrNull { it.layoutId == "additionalContent" }?.measure(constraints)
        // Prepare for measuring the navigation and actions icons and the collapsed title. We
        // assume that there is available width at least for the navigation and actions icons.

        val start = if (navigationIconPlaceable == null) {
            horizontalPadding
        } else {
            (horizontalPadding * 2) + navigationIconPlaceable.width
        }
        // Width reserved on the right, built the same way as start from the actions width.
        val end = if (actionsPlaceable == null) {
            horizontalPadding
        } else {
            (horizontalPadding * 2) + actionsPlaceable.width
        }
        // Divided by the scale because graphicsLayer scaling does not shrink the measured width.
        // With 200px free and a scale of 0.5, the title is measured at up to 400px so that it
        // draws within 200px.
        val collapsedTitleMaxWidth =
            (constraints.maxWidth - start - end) /
                fullyCollapsedTitleScale
        val collapsedTitlePlaceable =
            measurables
                .firstOrNull { it.layoutId == "collapsedTitle" }
                ?.measure(
                    constraints.copy(
                        minWidth = 0,
                        maxWidth = collapsedTitleMaxWidth.roundToInt(),
                        minHeight = 0
                    )
                )
        // Only the width is limited, to the gap between start and end. The height constraints pass
        // through unchanged.
        val centralContentPlaceable =
            measurables.firstOrNull { it.layoutId == "centralContent" }?.measure(
                constraints.copy(
                    minWidth = 0,
                    maxWidth = (constraints.maxWidth - start - end).roundToInt()
                )
            )

        // Set the app bar's height.
        val contentHeight = if (centralContentPlaceable != null) {
            // The row is at least MinCollapsedHeight tall and grows to fit taller central content.
            maxOf(MinCollapsedHeight.toPx(), centralContentPlaceable.height.toFloat())
        } else {
            MinCollapsedHeight.toPx()
        }
        // Must have a non-negative app bar height.
        var layoutHeight = contentHeight.coerceAtLeast(0f)

        // Icons are centered vertically in contentHeight. An icon taller than the row gets a
        // negative top offset.
        val navigationIconOffset = horizontalPadding.roundToInt()
        val navigationIconTopPadding =
            ((contentHeight - (navigationIconPlaceable?.height ?: 0)) / 2f).roundToInt()
        // Right-aligns the actions, keeping the horizontal padding from the edge.
        val actionsIconOffset =
            (constraints.maxWidth - (actionsPlaceable?.width ?: 0) - horizontalPadding).roundToInt()
        val actionsIconTopPadding =
            ((contentHeight - (actionsPlaceable?.height ?: 0)) / 2f).roundToInt()

        // Calculate title's offset
        var titleYOffset = 0
        var titleXOffset = 0
        // Both title boxes are needed to compute an expanded height. Otherwise the bar stays at
        // the row height.
        if (expandedTitlePlaceable != null && collapsedTitlePlaceable != null) {
            // Extra height the expanded title adds below the row.
            val expandedHeight =
                expandedTitlePlaceable.height +
                    titleBottomPadding

            // Limit the app bar height offset depending on whether central content is set or not.
            scrollBehavior.state.heightOffsetLimit =
                if (centralContent == null) {
                    -expandedHeight
                } else {
                    -1f
                }
            val expandedHeightWithInsets = contentHeight + expandedHeight
            // This reduces to contentHeight, so the expanded title sits directly under the
            // collapsed row (the central content's when there is one).
            val expandedY =
                expandedHeightWithInsets -
                    expandedTitlePlaceable.height -
                    titleBottomPadding
            // Centers one collapsed title line in the row. With a 56px row and a 28px line, this
            // gives 28 - 14 = 14px.
            val collapsedY =
                contentHeight / 2f - +(CollapsedTitleLineHeight.toPx().roundToInt() / 2)
            // Example: with a 56px row and a 40px expanded title, the height runs from 96px down
            // to 56px, and reaches 76px at fraction 0.5.
            layoutHeight =
                lerp(expandedHeightWithInsets, contentHeight, collapsedFraction)
                    .coerceAtLeast(0f)
            // The title slides from the padding edge to the start of the collapsed row.
            titleXOffset = lerp(horizontalPadding, start, collapsedFraction).roundToInt()
            titleYOffset = lerp(expandedY, collapsedY, collapsedFraction).roundToInt()
        } else {
            scrollBehavior.state.heightOffsetLimit = -1f
        }

        // Additional content is stacked directly below the interpolated bar height.
        val additionalHeight = (additionalContentPlaceable?.height ?: 0).coerceAtLeast(0)
        val additionalContentYOffset = layoutHeight.roundToInt().coerceAtLeast(0)
        // The total is clamped at both ends before being passed to layout.
        val totalHeight = (additionalContentYOffset + additionalHeight).coerceIn(0, 16777215)
        return layout(
            constraints.maxWidth.coerceIn(0, 16777215),
            totalHeight
        ) {
            // Runs inside the placement block, so it fires on each placement pass with the latest
            // totalHeight.
            onChangeHeight.invoke(totalHeight)
            navigationIconPlaceable?.placeRelative(navigationIconOffset, navigationIconTopPadding)
            actionsPlaceable?.placeRelative(actionsIconOffset, actionsIconTopPadding)
            // Placed at start and centered vertically within the row height.
            centralContentPlaceable?.placeRelative(
                start.roundToInt(),
                ((contentHeight - centralContentPlaceable.height) / 2f).roundToInt()
            )
            // Equal widths, including when both are null, need a single placement with no fade.
            // Otherwise the titles cross-fade at the same offset: at fraction 0.25 the expanded
            // title has alpha 0.75 and the collapsed one 0.25.
            if (expandedTitlePlaceable?.width ==
                collapsedTitlePlaceable?.width
            ) {
                expandedTitlePlaceable?.placeRelative(titleXOffset, titleYOffset)
            } else {
                expandedTitlePlaceable?.placeRelativeWithLayer(titleXOffset, titleYOffset) {
                    alpha = 1 - collapsedFraction
                }
                collapsedTitlePlaceable?.placeRelativeWithLayer(titleXOffset, titleYOffset) {
                    alpha = collapsedFraction
                }
            }

            // Placed at x 0, spanning the full bar width beneath the title area.
            additionalContentPlaceable?.placeRelative(0, additionalContentYOffset)
        }
    }
}
