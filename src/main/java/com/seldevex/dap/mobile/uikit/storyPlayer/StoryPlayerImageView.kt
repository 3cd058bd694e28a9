/*
 * Shows a cropped image loaded from url, and nothing while the url is empty or no bitmap is
 * available yet.
 */
package com.seldevex.dap.mobile.uikit.storyPlayer

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader

@Composable
fun StoryPlayerImageView(
    modifier: Modifier,
    url: String,
    onPrepare: () -> Unit,
) {
    val bitmapImage = if (url.isNotEmpty()) {
        ComposeImageViewLoader.loadImage(url).value
    } else null

    // onPrepare runs in each composition that has a bitmap, so it can fire more than once.
    bitmapImage?.let {
        onPrepare()
        Image(
            bitmap = it.asImageBitmap(),
            contentDescription = "",
            modifier = modifier,
            contentScale = ContentScale.Crop
        )
    }
}
