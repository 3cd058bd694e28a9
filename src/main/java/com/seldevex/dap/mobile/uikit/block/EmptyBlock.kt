/*
 * Draws a centered placeholder for an empty state: an optional icon, a centered gray message and
 * an optional slot for extra content below it. The icon comes from a remote image when the item
 * has a non-empty image URL; otherwise it comes from a local drawable resource. A local resource
 * is drawn as a vector or as a general painter, depending on the caller's flag. Test tags on the
 * column, icon and text let UI tests find each part.
 */
package com.seldevex.dap.mobile.uikit.block

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.block.data.EmptyBlockItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * The icon size defaults to ComposeConstants.Value80. The caller's modifier applies only to the
 * outer Box.
 */
@Composable
fun EmptyBlock(
    modifier: Modifier = Modifier,
    item: EmptyBlockItem,
    vectorIcon: Boolean = true,
    iconSize: Dp = Dp(ComposeConstants.Value80.value),
    content: (@Composable (() -> Unit))? = null
) {

    val localImage = item.localImage
    // A local image counts only when it is positive. For example, a localImage of 0 or null gives
    // no icon, so the text is drawn alone unless an image URL is set.
    val icon = if (localImage != null && localImage > 0) {
        localImage
    } else null

    // Horizontal padding is 32 and vertical padding is 16. The 16 value is reused as the gap under
    // the text.
    val padding = Dp(ComposeConstants.Value32.value)
    val bottomPadding = Dp(ComposeConstants.Value16.value)

    // Resolved on each composition from the current context as a packed color Int, then handed to
    // TextContent.
    val color = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_gray_dark
    )

    // Shared by all three icon variants so every icon source ends up the same size and carries the
    // same tag.
    val iconModifier = Modifier
        .size(iconSize)
        .testTag("Icon")

    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = padding,
                    vertical = bottomPadding
                )
                .fillMaxSize()
                .testTag("EmptyBlock"),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A non-empty URL takes priority over the local resource. While the remote bitmap is
            // still null, no icon shows and the local drawable is not used as a fallback.
            if (item.image.isNotEmpty()) {
                // Draws only once the loader's value is non-null. An Unspecified tint keeps the
                // bitmap's own colors.
                ComposeImageViewLoader.loadImage(url = item.image).value?.also {
                    Icon(
                        contentDescription = "", modifier = iconModifier,
                        bitmap = it.asImageBitmap(), tint = Color.Unspecified
                    )
                }
            } else if (icon != null) {
                // Use vectorIcon only for vector drawables, since vectorResource parses vector
                // XML. For other drawable types, pass false so painterResource loads them.
                if (vectorIcon) {
                    Icon(
                        contentDescription = "", modifier = iconModifier,
                        imageVector = ImageVector.vectorResource(icon), tint = Color.Unspecified
                    )
                } else {
                    Icon(
                        contentDescription = "", modifier = iconModifier,
                        painter = painterResource(icon), tint = Color.Unspecified
                    )
                }
            }

            // The 24 top padding separates the message from the icon, and the bottom padding
            // leaves room before the optional content.
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = Dp(ComposeConstants.Value24.value),
                        bottom = bottomPadding
                    )
                    .testTag("Text"),
                textState = TextState.Small,
                align = AlignState.Center,
                color = color,
                text = item.text
            )

            // The slot for extra content sits below the message inside the same centered column,
            // so it shares the column's padding and centering.
            content?.invoke()
        }
    }
}
