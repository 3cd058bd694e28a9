/*
 * Draws one brand row: a 40dp rounded box holding the brand's image clipped to a circle, then the
 * brand name filling the remaining width. The image is requested from ComposeImageViewLoader only
 * when the brand has a non-empty image string. Without a bitmap, the box appears as a colored
 * placeholder of the same size. Text and box colors are resolved from resources through the
 * current Context on each composition.
 */
package com.seldevex.dap.mobile.uikit.screens.project.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.project.data.ProjectBrandItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun ItemBrandBlock(brand: ProjectBrandItem) {
    val imageSize = ComposeConstants.Value40.value.dp
    // Used as the corner radius of the 40dp box, so 20dp, which is half its side, rounds it into a
    // full circle.
    val imageCircleSize = ComposeConstants.Value20.value.dp
    val itemPaddingCount16 = ComposeConstants.Value16.value.dp
    val itemPaddingCount8 = ComposeConstants.Value8.value.dp

    // ARGB ints from resources. bgColor fills only the image box; the row background is fixed to
    // Color.White.
    val bgColor = ContextCompat.getColor(LocalContext.current, R.color.color_white)
    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)

    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontal = itemPaddingCount16, vertical = itemPaddingCount8),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The loader result's value is read during composition; null when the brand has no image
        // string.
        val currentImage =
            if (brand.image.isNotEmpty()) {
                ComposeImageViewLoader.loadImage(brand.image).value
            } else {
                null
            }

        Box(
            modifier =
                Modifier
                    .size(imageSize)
                    .background(Color(bgColor), RoundedCornerShape(imageCircleSize)),
        ) {
            // The box keeps its size and background when there is no bitmap, so the text stays in
            // the same position either way.
            currentImage?.let {
                Image(
                    bitmap = it.asImageBitmap(),
                    contentDescription = "",
                    modifier =
                        Modifier
                            .align(Alignment.Center)
                            .size(imageSize)
                            .clip(CircleShape),
                )
            }
        }

        // fillMaxWidth after the fixed 40dp box takes the rest of the row, and the 16dp start
        // padding keeps the name apart from the image.
        TextContent(
            state = TextState.LargeMedium,
            text = brand.name,
            color = textColor,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = itemPaddingCount16),
        )
    }
}
