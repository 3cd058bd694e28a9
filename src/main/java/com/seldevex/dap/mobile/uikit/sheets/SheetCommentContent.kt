package com.seldevex.dap.mobile.uikit.sheets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun SheetCommentBoxContent(paddingValues: PaddingValues) {
    // With no size modifier the box wraps its content, with children anchored top-start.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {}
}
