/*
 * Stretches the item's image over all the space the caller's modifier allows, using FillBounds, so
 * the aspect ratio is not kept. Unlike ImageBlock, there is no wrapping box, so nothing takes up
 * space until a bitmap exists.
 */
package com.seldevex.dap.mobile.uikit.infoMessages.blocks

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader
import com.seldevex.dap.mobile.uikit.infoMessages.data.InfoMessageItem

@Composable
fun ImageFullBlock(modifier: Modifier = Modifier, item: InfoMessageItem) {
    val imageModifier = modifier
        .fillMaxSize()

    if (item.containsImage()) {
        // Stays null, so nothing is drawn, when the image string is empty or the loader has no
        // value yet.
        var bitmap: Bitmap? = null

        if (item.image.isNotEmpty()) {
            bitmap = ComposeImageViewLoader.loadImage(item.image).value
        }

        bitmap?.let { bm ->
            Image(
                bitmap = bm.asImageBitmap(),
                contentDescription = "",
                modifier = imageModifier,
                contentScale = ContentScale.FillBounds
            )
        }
    }
}
