/*
 * Renders the invite-sheet block for an existing executor: a row with a round avatar, the name,
 * and a rating with a star, then a full-width button below it. The private ImageContent shows an
 * empty-avatar vector until a bitmap arrives from ImageViewLoader, then switches to that bitmap
 * cropped to a circle. StateExecutorExist builds the layout and passes imageUrl down to
 * ImageContent. The button's label comes from item.buttonExist, and a click runs the caller's
 * action.
 */
package com.seldevex.dap.mobile.uikit.screens.inviteExecutor.blocks

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.imageloader.ImageViewLoader
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.InviteSheetItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
private fun ImageContent(modifier: Modifier, imageUrl: String?) {
    // The key on imageUrl matters: a new URL gets a fresh null state, so the placeholder shows
    // again until the new load finishes. Without the key, the previous person's bitmap would stay
    // on screen.
    val image = remember(imageUrl) { mutableStateOf<Bitmap?>(null) }
    val context = LocalContext.current

    val bitmap = image.value
    // A null bitmap means nothing has been delivered yet. This branch uses only the caller's
    // modifier, while the loaded branch also fills the 40dp parent and clips it to a circle.
    if (bitmap == null) {
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.bxs_profile_avatar_empty),
            contentDescription = "",
            modifier = modifier
        )
    } else {
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = "",
            modifier = modifier
                .fillMaxSize()
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
    }


    // Keyed on imageUrl, so the load runs when this enters composition and again whenever
    // imageUrl changes.
    LaunchedEffect(imageUrl) {
        // A null imageUrl is passed as an empty string. The callback writes into the remembered
        // state, which recomposes this function into the bitmap branch.
        ImageViewLoader.loadCompose(context, imageUrl ?: "") {
            image.value = it
        }
    }
}

/**
 * Lays out the existing-executor state from already formatted name and rating strings. The caller
 * owns the click behaviour through action.
 */
@Composable
fun StateExecutorExist(
    item: InviteSheetItem,
    name: String,
    rating: String,
    imageUrl: String?,
    action: () -> Unit
) {
    // Shared spacing constants are turned into dp once per composition and reused by the modifiers
    // below.
    val value8 = ComposeConstants.Value8.value.dp
    val value24 = ComposeConstants.Value24.value.dp
    val value4 = ComposeConstants.Value4.value.dp
    val value16 = ComposeConstants.Value16.value.dp
    val value40 = ComposeConstants.Value40.value.dp
    // Both colours are read from resources as ARGB ints through the current Context. backColor is
    // wrapped in Color for the avatar's circular background.
    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    val backColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_20)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(bottom = value8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Modifier order sets the geometry: the end padding comes before background and size.
            // The grey circle is therefore 40dp, and the box takes 48dp of row width.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = value8)
                    .background(color = Color(backColor), shape = CircleShape)
                    .size(value40),
                contentAlignment = Alignment.TopStart
            ) {
                ImageContent(
                    modifier = Modifier.align(Alignment.Center),
                    imageUrl = imageUrl
                )
            }
            // weight(1f) gives the name whatever width is left after the avatar, the rating and
            // the star. Long names wrap to at most two lines instead of pushing the rating out of
            // view.
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterVertically)
                    .weight(1f)
                    .padding(end = value16),
                textState = TextState.SiriusTextFieldsLarge,
                content = name,
                textColor = textColor,
                maxLines = 2
            )
            // The rating text is shown exactly as passed in, with no formatting here. The star
            // after it has 4dp of start padding.
            TextContent(
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                textState = TextState.SiriusButtonsMedium,
                content = rating,
                textColor = textColor,
            )
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.bxs_profile_star),
                contentDescription = "",
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = value4)
                    .align(Alignment.CenterVertically)
            )
        }

        // The 24dp vertical padding is added on top of the row's 8dp bottom padding. That leaves
        // 32dp between the row and the button.
        ActiveButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = value24),
            buttonState = ButtonState.LargePurple,
            text = item.buttonExist,
            action = action
        )
    }
}
