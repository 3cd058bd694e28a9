/*
 * Shows a profile photo as an 80dp gray circle that reacts to taps without a ripple and calls the
 * caller's click handler. ProfileImageContent builds the circle and places ImageContent at its
 * centre. ImageContent keeps the loaded bitmap in remembered state and shows a placeholder icon
 * until the bitmap arrives. It asks ImageViewLoader for the current URL whenever the caller
 * changes reloadCount.
 */
package com.seldevex.dap.mobile.uikit.screens.profileEdit.blocks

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
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.imageloader.ImageViewLoader
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun ProfileImageContent(
    modifier: Modifier = Modifier,
    imageUrl: State<String>,
    reloadCount: MutableIntState,
    onClick: () -> Unit,
) {
    // The colour resource is read through the current Context, and the resulting ARGB int is
    // wrapped in a Compose Color for the background.
    val backgroundColor = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_gray_cool
    )
    // Padding comes before background, so the 16dp end gap stays outside the gray circle rather
    // than inside it.
    Box(
        modifier = modifier
            .padding(end = ComposeConstants.Value16.value.dp)
            .background(
                color = Color(backgroundColor),
                shape = CircleShape
            )
            .size(ComposeConstants.Value80.value.dp)
            .testTag("Photo")
            .clickable(
                interactionSource = remember {
                    // The interaction source is remembered and indication is null, so taps give no
                    // visual feedback.
                    MutableInteractionSource()
                },
                indication = null,
                onClick = { onClick() },
            ),
    ) {
        ImageContent(
            modifier = Modifier.align(Alignment.Center),
            reloadCount = reloadCount,
            imageUrl = imageUrl,
        )
    }
}

@Composable
private fun ImageContent(
    modifier: Modifier,
    reloadCount: MutableIntState,
    imageUrl: State<String>,
) {
    // The bitmap survives recomposition and is not cleared on reload, so the old photo stays
    // visible until the loader delivers a new one.
    val image = remember { mutableStateOf<Bitmap?>(null) }
    image.value?.let { bitmap ->
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = "",
            modifier = modifier
                .fillMaxSize()
                .clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
        // The edit icon is drawn after the bitmap, so it sits on top of the photo and is centred
        // by the same modifier.
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_profile_edit_image),
            contentDescription = "",
            modifier = modifier,
        )
    } ?: Image(
        imageVector = ImageVector.vectorResource(R.drawable.ic_profile_image),
        contentDescription = "",
        modifier = modifier,
    )

    val context = LocalContext.current

    // Reload the image each time the reload count changes
    LaunchedEffect(reloadCount.intValue) {
        // The effect is keyed only on reloadCount, so changing imageUrl alone does not reload the
        // photo. The callback writes the bitmap into state, which triggers recomposition.
        ImageViewLoader.loadCompose(
            context,
            imageUrl.value,
        ) { image.value = it }
    }
}
