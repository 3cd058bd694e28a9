/*
 * Draws a full-width card that holds one rounded, colored banner row with optional text, an
 * optional loaded image and a close control. A tap on the row passes the item to navigationBanner.
 * A tap on the close control passes it to navigationBannerClose. All three colors come from the
 * item as Int values that are wrapped with Color(...). The image slot stays empty until the
 * loader's returned value holds a bitmap.
 */
package com.seldevex.dap.mobile.uikit.screens.project.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.project.data.BannerItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun BannerBlock(
    item: BannerItem,
    navigationBanner: (BannerItem) -> Unit,
    navigationBannerClose: (BannerItem) -> Unit
) {
    val paddingHorizontal: Dp = ComposeConstants.Value16.value.dp
    val paddingVertical: Dp = ComposeConstants.Value8.value.dp
    val rounded: Dp = ComposeConstants.Value12.value.dp
    val imageHeight: Dp = ComposeConstants.Value76.value.dp

    val backgroundColor = item.backgroundColor
    val textColor = item.textColor
    val closeColor = item.closeColor

    // The 16dp horizontal padding value also serves as both the shadow elevation and the card
    // elevation.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .shadow(elevation = paddingHorizontal, spotColor = Color.Black.copy(alpha = 0.2f)),
        shape = RectangleShape,
        elevation = paddingHorizontal,
    ) {
        // Padding comes before background and clickable, so the colored rounded area and its tap
        // target are inset 16dp at the sides and 8dp from the card's bottom.
        Row(
            modifier = Modifier
                .padding(horizontal = paddingHorizontal)
                .padding(bottom = paddingVertical)
                .fillMaxWidth()
                .background(Color(backgroundColor), shape = RoundedCornerShape(rounded))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // With indication set to null, tapping the banner shows no ripple. This
                    // callback fires for taps on the row that the close control does not handle
                    // itself.
                    navigationBanner(item)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // Text appears only when it is non-null and non-empty, and it is capped at three
            // lines. weight(1f) gives it the width left after the image and close control take
            // their own size.
            if (!item.text.isNullOrEmpty()) {

                TextContent(
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            start = paddingHorizontal,
                            top = rounded,
                            end = paddingVertical,
                            bottom = rounded
                        )
                        .align(Alignment.CenterVertically),
                    state = TextState.H4,
                    apiText = item.text,
                    textColor = textColor,
                    maxLines = 3
                )

            }

            if (!item.image.isNullOrEmpty()) {
                // This reads .value from whatever loadImage returns. While that is null, this
                // composition draws no image.
                val bitmap = ComposeImageViewLoader.loadImage(item.image).value
                if (bitmap != null) {
                    // The height is fixed at 76dp and uses FillHeight, so the drawn width follows
                    // the bitmap's aspect ratio.
                    Image(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .height(imageHeight),
                        bitmap = bitmap.asImageBitmap(),
                        contentDescription = "",
                        contentScale = ContentScale.FillHeight
                    )
                }
            }

            // The close control is drawn in every case, even when both text and image are absent,
            // and it stays pinned to the row's top.
            BannerCloseContent(
                item = item,
                modifier = Modifier.align(Alignment.Top),
                color = closeColor,
                onClick = navigationBannerClose
            )
        }
    }

}

/**
 * This is a Box that holds a 20dp tinted icon and an empty 36dp IconButton, both centered. The
 * button gives a tap area larger than the icon. Both the button and the Box's own clickable pass
 * the same item to onClick.
 */
@Composable
private fun BannerCloseContent(
    item: BannerItem,
    modifier: Modifier,
    color: Int,
    onClick: (BannerItem) -> Unit
) {

    val iconSize: Dp = ComposeConstants.Value20.value.dp
    val touchAreaSize: Dp = ComposeConstants.Value36.value.dp

    Box(
        modifier = modifier
            .clickable {
                onClick.invoke(item)
            },
        contentAlignment = Alignment.TopStart
    ) {
        // The icon is placed before the IconButton, so the button sits above it and receives
        // touches over the icon first.
        Icon(
            modifier = Modifier
                .align(Alignment.Center)
                .size(iconSize),
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_close_bg_story),
            contentDescription = "",
            tint = Color(color)
        )

        // The content lambda is empty because this button exists only for its touch area and click
        // handling.
        IconButton(
            onClick = { onClick.invoke(item) },
            modifier = Modifier
                .size(touchAreaSize)
                .align(Alignment.Center)

        ) {}

    }

}
