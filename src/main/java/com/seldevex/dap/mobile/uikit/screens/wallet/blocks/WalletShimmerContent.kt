/*
 * Provides loading placeholders for the wallet screen. One overload lists five WalletShimmerBlock
 * rows in a white LazyColumn; the other shows a ShimmerView with empty content inside a white Box
 * that takes the caller's modifier.
 */
package com.seldevex.dap.mobile.uikit.screens.wallet.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerView

@Composable
fun WalletShimmerContent() {
    LazyColumn(
        modifier = Modifier
            .background(Color.White)
    ) {
        // A fixed count of five placeholders, independent of how many wallet items later load.
        items(5) {
            WalletShimmerBlock()
        }
    }

}

@Composable
fun WalletShimmerContent(modifier: Modifier) {
    Box(modifier.background(Color.White), Alignment.TopStart) {
        ShimmerView(Modifier) {
        }
    }
}
