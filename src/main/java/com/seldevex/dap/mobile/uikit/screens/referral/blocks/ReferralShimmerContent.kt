/*
 * Draws a static loading placeholder for the referral screen, built from shimmer bars. The public
 * entry point passes a private group layout to ShimmerView as its content. That group stacks a
 * header bar, a thin divider, a second bar and then five identical rows, each with two bars. No
 * state is kept, and each composable takes no parameters.
 */
package com.seldevex.dap.mobile.uikit.screens.referral.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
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
private fun ReferralGroupItemShimmerContent() {
    // The resource colour is read as an ARGB int through the current Context, then wrapped in
    // Color(...) for the divider below.
    val backgroundColor = ContextCompat.getColor(LocalContext.current, R.color.color_gray_cool)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ShimmerItemView(
            modifier = Modifier
                .padding(horizontal = ComposeConstants.Value16.value.dp)
                .padding(bottom = ComposeConstants.Value16.value.dp)
                .height(ComposeConstants.Value20.value.dp)
                .fillMaxWidth(),
        )

        // This Spacer is a 1dp divider. Because padding comes before background, the grey line is
        // inset 16dp on each side instead of spanning the full width.
        Spacer(
            modifier = Modifier
                .padding(horizontal = ComposeConstants.Value16.value.dp)
                .fillMaxWidth()
                .height(ComposeConstants.Value1.value.dp)
                .background(Color(backgroundColor))
        )
        // The 24dp top padding separates this second bar from the divider. The 8dp bottom padding
        // leads into the rows.
        ShimmerItemView(
            modifier = Modifier
                .padding(horizontal = ComposeConstants.Value16.value.dp)
                .padding(
                    top = ComposeConstants.Value24.value.dp,
                    bottom = ComposeConstants.Value8.value.dp
                )
                .height(ComposeConstants.Value20.value.dp)
                .fillMaxWidth(),
        )


        LazyColumn() {
            // The row count is fixed at five and does not depend on any data.
            items(5) {
                ReferralItemShimmerContent()
            }
        }
    }
}

@Composable
private fun ReferralItemShimmerContent() {

    // With the 6dp top padding here and the Row's 6dp vertical padding, each pair of bars sits
    // 12dp below the previous row.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = ComposeConstants.Value6.value.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(
                vertical = ComposeConstants.Value6.value.dp,
                horizontal = ComposeConstants.Value16.value.dp
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(
                ComposeConstants.Value16.value.dp,
                Alignment.Start
            ),
        ) {
            // The two bars split the width left after the 16dp gap in a 1 : 0.4 ratio. For
            // example, 300dp of row content gives 284dp after the gap, so about 203dp for this bar
            // and 81dp for the next.
            ShimmerItemView(
                modifier = Modifier
                    .height(ComposeConstants.Value16.value.dp)
                    .weight(1f)
            )
            ShimmerItemView(
                modifier = Modifier
                    .height(ComposeConstants.Value16.value.dp)
                    .weight(.4f)
            )
        }
    }
}

@Composable
fun ReferralShimmerContent() {
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        ShimmerView(modifier = Modifier) {
            ReferralGroupItemShimmerContent()
        }
    }
}
