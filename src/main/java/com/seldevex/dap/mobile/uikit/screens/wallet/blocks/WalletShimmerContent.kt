package com.seldevex.dap.mobile.uikit.screens.wallet.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun WalletShimmerContent() {
    LazyColumn(
        modifier = Modifier
            .background(Color.White)
    ) {
        // Always five placeholder rows, whatever number of wallet items later loads.
        items(5) {
            WalletShimmerBlock()
        }
    }

}
