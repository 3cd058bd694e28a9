/*
 * Keeps composable lambdas as top-level values, so each composition reuses the same instance. One
 * draws the close icon for a banner. The other renders BannerBlock with sample data for
 * previewing. The preview resolves its colors from resources through the current Context at
 * composition time.
 */
package com.seldevex.dap.mobile.uikit.screens.project.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.project.data.BannerItem

/**
 * Color.Unspecified as tint leaves the vector drawn in its own colors instead of tinting it with
 * the content color.
 */
internal val closeIconContent: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_close_story),
        contentDescription = "",
        tint = Color.Unspecified,
    )
}

// Sample banner shown on a white full-size background
internal val bannerBlockPreviewContent: @Composable () -> Unit = {
    val colorBG = ContextCompat.getColor(LocalContext.current, R.color.color_red_100)
    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_white_100)
    val actionColor = ContextCompat.getColor(LocalContext.current, R.color.color_blue_120)
    Box(
        modifier = Modifier.fillMaxSize().background(Color.White),
    ) {
        // The colors are ARGB ints taken from resources, and the image is a web address string.
        // Both callbacks do nothing, so tapping the banner or its close control has no effect
        // here.
        BannerBlock(
            item =
                BannerItem(
                    text = "Поделитесь своим опытом работы на платформе",
                    image = "https://picsum.photos/200",
                    backgroundColor = colorBG,
                    textColor = textColor,
                    closeColor = actionColor,
                ),
            navigationBanner = {},
            navigationBannerClose = {},
        )
    }
}
