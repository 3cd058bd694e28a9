/*
 * Draws a loading placeholder for a bonuses list as a lazily laid out column of five identical
 * shimmer cards followed by a spacer. BonusesShimmerBlock wraps the list in ShimmerView and calls
 * BonusShimmerItemBlock once per card. Each card is a rounded, tinted box holding four
 * ShimmerItemView bars of fixed heights and fractional widths. All sizes come from
 * ComposeConstants and all colors from color resources, so the two functions share no state.
 */
package com.seldevex.dap.mobile.uikit.screens.bonuses.blocks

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
fun BonusShimmerItemBlock() {
    // Each constant's value is converted with .dp, so every size here is in density-independent
    // pixels.
    val mainHeight = ComposeConstants.Value24.value.dp
    val secondarySize = ComposeConstants.Value64.value.dp
    val textHeight = ComposeConstants.Value12.value.dp
    val mainPadding = ComposeConstants.Value16.value.dp
    val textVerticalPadding = ComposeConstants.Value12.value.dp
    val textSecondaryVerticalPadding = ComposeConstants.Value8.value.dp
    val shapeRadius = ComposeConstants.Value24.value.dp
    // ContextCompat.getColor returns a packed ARGB Int, which is later wrapped with Color(Int) for
    // Compose.
    val shimmerItemColor = ContextCompat.getColor(LocalContext.current, R.color.color_white_100)
    val containerColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_10)
    // Modifier order matters: the first two paddings sit outside the background and act as the
    // card's margin, while the last padding sits inside the rounded background and insets the bars
    // by 16dp on every side.
    Column(
        modifier = Modifier
            .padding(horizontal = mainPadding)
            .padding(top = mainPadding)
            .background(Color(containerColor), RoundedCornerShape(shapeRadius))
            .padding(mainPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The bars get shorter in width, 68%, then 80% and 75% of the card's inner width, to
        // suggest a title followed by two lines of text.
        ShimmerItemView(
            modifier = Modifier
                .fillMaxWidth(0.68f)
                .height(mainHeight),
            color = Color(shimmerItemColor),
        )
        ShimmerItemView(
            modifier = Modifier
                .padding(top = textVerticalPadding)
                .fillMaxWidth(0.80f)
                .height(textHeight),
            color = Color(shimmerItemColor),
        )
        ShimmerItemView(
            modifier = Modifier
                .padding(top = textSecondaryVerticalPadding)
                .fillMaxWidth(0.75f)
                .height(textHeight),
            color = Color(shimmerItemColor),
        )
        // Because padding comes after height here, its 16dp is counted inside the 64dp rather than
        // added to it.
        ShimmerItemView(
            modifier = Modifier
                .fillMaxWidth()
                .height(secondarySize)
                .padding(top = mainPadding),
            color = Color(shimmerItemColor),
            cornerRadius = textHeight
        )
    }
}


@Composable
fun BonusesShimmerBlock(
    modifier: Modifier
) {
    val largePadding = ComposeConstants.Value16.value.dp
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        ShimmerView(
            modifier = Modifier,
            dimAlphaResId = R.color.color_white_100
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                LazyColumn(
                    modifier = Modifier,
                ) {
                    // Five cards are always shown, whatever the real item count will be.
                    items(5) {
                        BonusShimmerItemBlock()
                    }

                    // Each card has only top and side padding, so this trailing 16dp spacer is
                    // what separates the last card from the bottom of the list.
                    item {
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(largePadding),
                        )
                    }
                }
            }
        }

    }
}
