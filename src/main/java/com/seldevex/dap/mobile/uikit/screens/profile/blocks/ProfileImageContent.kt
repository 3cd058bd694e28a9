/*
 * Draws a round profile avatar and a shimmer placeholder of the same size and padding.
 * ProfileImageContent builds a clickable 80dp gray circle and passes the url state and reload
 * counter to ImageContent. ImageContent shows a default vector icon until ImageViewLoader delivers
 * a bitmap, then shows that bitmap cropped to a circle. A reload starts only when the caller
 * changes reloadCount, because the url is read only when the load starts.
 */
package com.seldevex.dap.mobile.uikit.screens.profile.blocks

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.imageloader.ImageViewLoader
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerItemView
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
private fun ImageContent(modifier: Modifier, reloadCount: MutableIntState, imageUrl: State<String>) {
    // Kept across recompositions and null until the first load callback, so the default icon shows
    // first.
    val image: MutableState<Bitmap?> = remember { mutableStateOf(null) }

    image.value.let {
        if (it != null) {
            Image(
                modifier = modifier.fillMaxSize().clip(CircleShape),
                bitmap = it.asImageBitmap(),
                contentDescription = "",
                contentScale = ContentScale.Crop
            )
        } else {
            // This icon gets the caller's modifier without fillMaxSize or clip, so it keeps its
            // own size inside the circle.
            Image(imageVector = ImageVector.vectorResource(id = R.drawable.ic_profile_image), contentDescription = "", modifier = modifier)
        }
    }

    val context = LocalContext.current
    // Loads the image again each time the reload counter changes
    LaunchedEffect(reloadCount.intValue) {
        // The image is not cleared before reloading, so the previous bitmap stays on screen until
        // the callback replaces it.
        ImageViewLoader.loadCompose(context, imageUrl.value) {
            image.value = it
        }
    }
}

@Composable
fun ProfileImageContent(imageUrl: State<String>, reloadCount: MutableIntState, onClick: () -> Unit) {
    // The resource color is converted to a Compose Color below.
    val backgroundColor = ContextCompat.getColor(LocalContext.current, R.color.color_gray_cool)
    Box(
        modifier = Modifier
            .padding(end = Dp(ComposeConstants.Value16.value))
            .background(Color(backgroundColor), CircleShape)
            .size(Dp(ComposeConstants.Value80.value))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick() }
            )
            .testTag("Photo"),
        contentAlignment = Alignment.TopStart
    ) {
        // Center alignment here overrides the box's TopStart default for this child.
        ImageContent(Modifier.align(Alignment.Center), reloadCount, imageUrl)
    }
}


@Composable
fun ProfileImageShimmerContent() {
    // The same padding, size and circle clip as the avatar keep the layout from shifting when one
    // replaces the other.
    ShimmerItemView(Modifier.padding(end = Dp(ComposeConstants.Value16.value)).size(Dp(ComposeConstants.Value80.value)).clip(CircleShape))
}
