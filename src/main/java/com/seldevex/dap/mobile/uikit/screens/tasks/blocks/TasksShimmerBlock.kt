/*
 * Draws a loading placeholder for the tasks screen: five fixed card skeletons followed by a bottom
 * spacer, all laid out in a LazyColumn wrapped in ShimmerView. TasksShimmerBlock builds the list
 * and lets the caller's modifier size and place it. TasksShimmerItemBlock draws one white rounded
 * card with four grey bars standing in for a title, two text lines and an image. The bar colour
 * comes from the color_white_80 resource.
 */
package com.seldevex.dap.mobile.uikit.screens.tasks.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerItemView
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerView
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun TasksShimmerBlock(modifier: Modifier) {
    val verticalSpacing = ComposeConstants.Value16.value.dp

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The base colour is passed as a resource id, not as a Color.
        ShimmerView(
            modifier = Modifier,
            baseColor = R.color.color_white
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                LazyColumn(modifier = Modifier) {
                    // The card count is fixed at five and does not depend on any data.
                    items(5) {
                        TasksShimmerItemBlock()
                    }
                    // Each card pads only its top, so this trailing spacer adds the gap below the
                    // last card.
                    item {
                        Spacer(
                            Modifier
                                .fillMaxWidth()
                                .height(verticalSpacing)
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun TasksShimmerItemBlock() {
    val titleHeight = ComposeConstants.Value24.value.dp
    val imageHeight = ComposeConstants.Value64.value.dp
    val titleCornerRadius = ComposeConstants.Value12.value.dp

    val horizontalPadding16 = ComposeConstants.Value16.value.dp
    val topSpacing12 = ComposeConstants.Value12.value.dp
    val betweenSpacing = ComposeConstants.Value8.value.dp
    val topSpacingImage = ComposeConstants.Value16.value.dp

    val containerRadius = ComposeConstants.Value24.value.dp

    // This resolves the colour resource through the current context on each composition, and all
    // four bars share it.
    val color = Color(ContextCompat.getColor(LocalContext.current, R.color.color_white_80))

    // Modifier order matters here: the first two paddings come before background, so they form
    // gaps outside the white card. The last padding sits inside it and insets the bars.
    Column(
        modifier = Modifier
            .padding(horizontal = horizontalPadding16)
            .padding(top = horizontalPadding16)
            .background(color = Color.White, shape = RoundedCornerShape(containerRadius))
            .padding(horizontalPadding16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title bar spans 68% of the card's inner width.
        ShimmerItemView(
            modifier = Modifier
                .fillMaxWidth(fraction = 0.68f)
                .height(titleHeight),
            color = color
        )
        // The two text-line bars reuse titleCornerRadius as their height.
        ShimmerItemView(
            modifier = Modifier
                .padding(top = topSpacing12)
                .fillMaxWidth(0.80f)
                .height(titleCornerRadius),
            color = color
        )
        ShimmerItemView(
            modifier = Modifier
                .padding(top = betweenSpacing)
                .fillMaxWidth(0.75f)
                .height(titleCornerRadius),
            color = color
        )
        // Height is set before the top padding, so the padding is taken from inside imageHeight.
        // The space left below it is imageHeight minus topSpacingImage, which is 64 minus 16, or
        // 48 if the constants match their names.
        ShimmerItemView(
            modifier = Modifier
                .fillMaxWidth()
                .height(imageHeight)
                .padding(top = topSpacingImage),
            color = color,
            cornerRadius = titleCornerRadius
        )
    }
}
