package com.seldevex.dap.mobile.uikit.texts

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/**
 * Draws the drawable resource [id] in its own colours, sized by [modifier].
 */
@Composable
fun ImageContent(
    @DrawableRes id: Int,
    modifier: Modifier = Modifier,
) {
    Image(
        painter = painterResource(id = id),
        contentDescription = null,
        modifier = modifier,
    )
}
