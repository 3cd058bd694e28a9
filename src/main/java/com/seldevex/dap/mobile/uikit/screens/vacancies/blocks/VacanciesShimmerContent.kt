/*
 * Draws a loading placeholder inside a ShimmerView: one fixed-width bar followed by five
 * TaskShimmerBlock rows in a LazyColumn. The caller's modifier is kept and a top padding is added
 * to it, with spacing values taken from ComposeConstants.
 */
package com.seldevex.dap.mobile.uikit.screens.vacancies.blocks

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.seldevex.dap.mobile.uikit.utils.compose.DividerSizingModifier
import com.seldevex.dap.mobile.uikit.block.TaskShimmerBlock
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerItemView
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerView
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun VacanciesShimmerContent(
    modifier: Modifier,
) {
    val padding8 = ComposeConstants.Value8.value.dp
    val padding16 = ComposeConstants.Value16.value.dp
    ShimmerView(
        modifier = modifier.padding(top = padding16),
    ) {
        Column {
            // The bar's size comes from DividerSizingModifier.sized with its own start and bottom
            // padding, followed by a fixed width, and Color.White is passed as the second
            // argument.
            ShimmerItemView(
                modifier = DividerSizingModifier
                    .sized(
                        ComposeConstants.Value12,
                        Modifier
                            .padding(start = padding16, bottom = padding8),
                    )
                    .width(ComposeConstants.Value164.value.dp),
                Color.White,
            )
            LazyColumn {
                // The count of five is fixed, so changing it is the only way to show more or fewer
                // placeholder rows.
                items(5) {
                    TaskShimmerBlock()
                }
            }
        }
    }
}
