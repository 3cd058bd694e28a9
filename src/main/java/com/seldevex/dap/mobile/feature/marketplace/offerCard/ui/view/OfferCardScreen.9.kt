package com.seldevex.dap.mobile.feature.marketplace.offerCard.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerItemView
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerView
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

// Loading placeholder of the offer card screen: shimmer views arranged in
// boxes and columns, with sizes taken from the shared compose constants.
@Composable
private fun OfferLoading() {
    val dp4 = ComposeConstants.Value4.value.dp
    val dp8 = ComposeConstants.Value8.value.dp
    val dp12 = ComposeConstants.Value12.value.dp
    val dp14 = ComposeConstants.Value14.value.dp
    val dp16 = ComposeConstants.Value16.value.dp
    val dp18 = ComposeConstants.Value18.value.dp
    val dp20 = ComposeConstants.Value20.value.dp
    val dp24 = ComposeConstants.Value24.value.dp
    val dp32 = ComposeConstants.Value32.value.dp
    val dp36 = ComposeConstants.Value36.value.dp
    val dp40 = ComposeConstants.Value40.value.dp
    val dp56 = ComposeConstants.Value56.value.dp
    val dp120 = ComposeConstants.Value120.value.dp
    val dp148 = ComposeConstants.Value148.value.dp
    ShimmerView(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // The 120dp bottom padding keeps the last rows from ending under the footer, which is
            // 16 + 56 + 40 = 112dp tall, so 8dp stays clear.
            Column(
                modifier = Modifier
                    .padding(bottom = dp120)
                    .wrapContentHeight()
                    .verticalScroll(rememberScrollState())
            ) {
                // The outer bottom padding sits outside the background, leaving a 16dp unpainted
                // gap before the next card; only the bottom corners are rounded, so the top edge
                // stays square.
                Column(
                    modifier = Modifier
                        .padding(bottom = dp16)
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(
                                bottomStart = dp20,
                                bottomEnd = dp20
                            )
                        )
                        .padding(start = dp16, end = dp16, bottom = dp16)
                ) {
                    // This first row has no top padding because the card has none, so it sits
                    // flush with the card's top. Width fractions apply to the width inside the
                    // 16dp side padding: on a 360dp screen, 0.3 of 328dp is about 98dp.
                    ShimmerItemView(modifier = Modifier
                        .height(dp36)
                        .fillMaxWidth(0.3f))

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp8)
                        .height(dp18)
                        .fillMaxWidth(0.7f))

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp8)
                        .height(dp32)
                        .fillMaxWidth(0.7f))

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp8)
                        .height(dp24)
                        .fillMaxWidth())

                    // This is the only row that passes its own corner radius.
                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp8)
                        .height(dp148)
                        .fillMaxWidth(), cornerRadius = dp12)
                }

                // Unlike the first card, all four corners are rounded here.
                Column(
                    modifier = Modifier
                        .padding(bottom = dp16)
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(size = dp20)
                        )
                        .padding(start = dp16, end = dp16, bottom = dp16)
                ) {
                    // The card has no top padding, so this 16dp is the only space above its first
                    // row.
                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp16)
                        .height(dp24)
                        .fillMaxWidth(0.7f))

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp8)
                        .height(dp18)
                        .fillMaxWidth(0.5f))

                    // Nine 14dp lines, the first 8dp below the row above and the rest 4dp apart: 8
                    // + 9 × 14 + 8 × 4 = 166dp.
                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp8)
                        .height(dp14)
                        .fillMaxWidth())

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp4)
                        .height(dp14)
                        .fillMaxWidth())

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp4)
                        .height(dp14)
                        .fillMaxWidth())

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp4)
                        .height(dp14)
                        .fillMaxWidth())

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp4)
                        .height(dp14)
                        .fillMaxWidth())

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp4)
                        .height(dp14)
                        .fillMaxWidth())

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp4)
                        .height(dp14)
                        .fillMaxWidth())

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp4)
                        .height(dp14)
                        .fillMaxWidth())

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp4)
                        .height(dp14)
                        .fillMaxWidth())

                    // The 16dp gap, larger than the 4dp between lines, separates this second group
                    // from the first.
                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp16)
                        .height(dp18)
                        .fillMaxWidth(0.5f))

                    // Eight 14dp lines in this group: 8 + 8 × 14 + 7 × 4 = 148dp.
                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp8)
                        .height(dp14)
                        .fillMaxWidth())

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp4)
                        .height(dp14)
                        .fillMaxWidth())

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp4)
                        .height(dp14)
                        .fillMaxWidth())

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp4)
                        .height(dp14)
                        .fillMaxWidth())

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp4)
                        .height(dp14)
                        .fillMaxWidth())

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp4)
                        .height(dp14)
                        .fillMaxWidth())

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp4)
                        .height(dp14)
                        .fillMaxWidth())

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp4)
                        .height(dp14)
                        .fillMaxWidth())
                }
            }

            // Declared after the scrolling column so the Box draws it on top; its white background
            // hides rows that scroll beneath it.
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .align(Alignment.BottomCenter)
            ) {
                // Padding comes before height, so 56dp is the bar itself and the paddings add to
                // the footer's height rather than shrinking the bar.
                ShimmerItemView(modifier = Modifier
                    .padding(horizontal = dp16).padding(top = dp16, bottom = dp40)
                    .height(dp56)
                    .fillMaxWidth())
            }
        }
    }
}
