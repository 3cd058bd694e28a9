/*
 * Draws a static loading placeholder for the questions screen: a full-width bar, a shorter
 * fixed-width bar below it, then a white rounded card holding five placeholder rows.
 * QuestionsShimmerContent is the public entry point; it puts every placeholder inside one
 * ShimmerView and hands the card's rows to the private QuestionsItemShimmerContent. All sizes are
 * ComposeConstants values turned into dp, so changing those constants resizes the whole skeleton.
 */
package com.seldevex.dap.mobile.uikit.screens.questions.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.seldevex.dap.mobile.uikit.shimmer.ShimmerItemView
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerView
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Builds the rows inside the card. It is kept private because it only makes sense inside the card
 * that QuestionsShimmerContent draws.
 */
@Composable
private fun QuestionsItemShimmerContent() {
    val shimmerItemHeight: Dp = ComposeConstants.Value20.value.dp
    val shimmerItemHorizontalPadding: Dp = ComposeConstants.Value16.value.dp
    // The top padding here stacks on the card's own top padding from the caller.
    LazyColumn(modifier = Modifier.padding(top = ComposeConstants.Value16.value.dp)) {
        // Always shows exactly five rows, whatever the real list length turns out to be. Each row
        // gets bottom spacing, so the last row also leaves a gap above the card's bottom edge.
        items(5) {
            ShimmerItemView(
                modifier = Modifier
                    .padding(horizontal = shimmerItemHorizontalPadding)
                    .padding(bottom = ComposeConstants.Value16.value.dp)
                    .height(shimmerItemHeight)
                    .fillMaxWidth()
            )
        }
    }
}

@Composable
fun QuestionsShimmerContent() {
    // Height for the first bar.
    val shimmerHeight: Dp = ComposeConstants.Value20.value.dp
    // Width for the second bar, which is fixed instead of filling the width.
    val shimmerWidth: Dp = ComposeConstants.Value80.value.dp
    val shimmerPadding: Dp = ComposeConstants.Value16.value.dp
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        ShimmerView(modifier = Modifier) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // First bar. It fills the width after its horizontal padding and has only top
                // padding.
                ShimmerItemView(
                    modifier = Modifier
                        .padding(horizontal = shimmerPadding)
                        .padding(top = shimmerPadding)
                        .height(shimmerHeight)
                        .fillMaxWidth(),
                    color = Color.White
                )
                // Second bar. Its height reuses shimmerPadding, the same ComposeConstants.Value16
                // value as the padding, and its top gap is Value24.
                ShimmerItemView(
                    modifier = Modifier
                        .padding(horizontal = shimmerPadding)
                        .padding(top = ComposeConstants.Value24.value.dp)
                        .height(shimmerPadding)
                        .width(shimmerWidth),
                    color = Color.White
                )
                // Corner radius for the card's background.
                val shapeRadius = ComposeConstants.Value4.value.dp
                // The padding is applied before background, so the white rounded shape is inset
                // from the screen edges. The content itself is not clipped to the shape.
                Box(
                    modifier = Modifier
                        .padding(horizontal = ComposeConstants.Value16.value.dp)
                        .padding(top = ComposeConstants.Value8.value.dp)
                        .background(color = Color.White, shape = RoundedCornerShape(shapeRadius)),
                    contentAlignment = Alignment.TopStart
                ) {
                    QuestionsItemShimmerContent()
                }
            }
        }
    }
}
