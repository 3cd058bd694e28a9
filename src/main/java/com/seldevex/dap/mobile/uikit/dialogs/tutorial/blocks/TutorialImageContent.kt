/*
 * Shows a tutorial illustration loaded either from a URL or from a drawable resource, and draws
 * nothing until the loader's state holds a bitmap. Once loaded, the bitmap sits in a fixed-height,
 * full-width box with horizontal padding. The circular flag switches it between a circle-clipped,
 * cropped picture and an unclipped one scaled to fit.
 */
package com.seldevex.dap.mobile.uikit.dialogs.tutorial.blocks

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun TutorialImageContent(
    modifier: Modifier,
    image: String,
    @DrawableRes drawableRes: Int? = 0,
    circular: Boolean
) {
    // A non-empty URL always wins, and drawableRes is used only when image is empty, so a caller
    // passing both gets the remote picture.
    val imageState = if (image.isNotEmpty()) {
        ComposeImageViewLoader.loadImage(url = image)
    } else {
        ComposeImageViewLoader.loadImage(resourceId = drawableRes)
    }

    // While the state value is null the whole box is skipped, so the layout reserves no space for
    // the image.
    imageState.value?.let { resourceBitmap ->
        Box(
            modifier = modifier
                .padding(horizontal = ComposeConstants.Value24.value.dp)
                .height(ComposeConstants.Value192.value.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                bitmap = resourceBitmap.asImageBitmap(), contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center)
                    .let {
                        // Crop fills the circular clip edge to edge, while Fit keeps the whole
                        // picture visible inside the box.
                        if (circular) {
                            it.clip(CircleShape).width(ComposeConstants.Value192.value.dp)
                        } else {
                            it
                        }
                    },
                contentScale = if (circular) ContentScale.Crop else ContentScale.Fit,
            )
        }
    }
}
