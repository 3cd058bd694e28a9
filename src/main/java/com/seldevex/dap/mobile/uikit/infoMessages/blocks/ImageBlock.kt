/*
 * Shows the item's image as a cropped, round-cornered picture that fills the width at a fixed
 * height, inside a box of the same size anchored top-start. The box is laid out only when
 * containsImage() is true. The picture is drawn only once the loader returns a bitmap for a
 * non-empty image string, so the box can hold its height while staying blank.
 */
package com.seldevex.dap.mobile.uikit.infoMessages.blocks

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader
import com.seldevex.dap.mobile.uikit.infoMessages.data.InfoMessageItem
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun ImageBlock(modifier: Modifier = Modifier, item: InfoMessageItem) {
    val imageHeight = ComposeConstants.Value220.value.dp
    val cornerRadius = ComposeConstants.Value24.value.dp

    val imageModifier = Modifier
        .height(imageHeight)
        .fillMaxWidth()

    if (item.containsImage()) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(imageHeight),
            contentAlignment = Alignment.TopStart
        ) {
            // This is local and reset to null on every recomposition, and the loader's current
            // value is read again each time; an empty image string or a null value leaves the box
            // empty.
            var bitmap: Bitmap? = null

            if (item.image.isNotEmpty()) {
                bitmap = ComposeImageViewLoader.loadImage(item.image).value
            }

            bitmap?.let { bm ->
                Image(
                    bitmap = bm.asImageBitmap(),
                    contentDescription = "",
                    modifier = imageModifier.clip(
                        shape = RoundedCornerShape(cornerRadius)
                    ),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}
