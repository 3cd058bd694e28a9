/*
 * Renders a full-screen hint from a HintDialogItem: a top bar with a close icon, a scrollable
 * middle with title, optional picture and body text, and a bottom button. The middle takes the
 * leftover height, so bar and button stay put while only content scrolls. The callbacks are only
 * passed on, and the only state kept is the scroll position.
 */
package com.seldevex.dap.mobile.uikit.dialogs.hint

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.dialogs.hint.data.HintDialogItem
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.data.MenuAction
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun HintDialogContent(
    item: HintDialogItem,
    action: () -> Unit,
    actionClose: () -> Unit
) {
    // Colors are read from resources as ARGB ints through the composition's context; the title
    // gets the solid black resource and the body the plain black one.
    val titleColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black)
    // Background comes before padding in the chain, so the 8dp bottom inset is still painted
    // white.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(bottom = ComposeConstants.Value8.value.dp)
            .testTag("HintScreen")
            .statusBars(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The bar has a single close icon; closing is left to the caller through actionClose.
        NavigationBar(
            navigationBarState = NavigationBarState.DefaultEmpty,
            actions = listOf(
                MenuAction(R.drawable.ic_close_black, onClick = actionClose)
            )
        )
        // weight(1f) sizes this column to the height left after bar and button, and verticalScroll
        // lets longer content scroll inside that space; children are centred with 8dp gaps.
        Column(modifier = Modifier
            .weight(1f)
            .verticalScroll(
                rememberScrollState()
            ),
            verticalArrangement = Arrangement.spacedBy(ComposeConstants.Value8.value.dp),
            horizontalAlignment = Alignment.CenterHorizontally) {
            TextContent(
                modifier = Modifier
                    .padding(horizontal = ComposeConstants.Value32.value.dp)
                    .testTag("Title"),
                textState = TextState.H3,
                alignState = AlignState.Center,
                text = item.title,
                color = titleColor
            )
            // A remote picture takes precedence over a local one
            val image: Bitmap? =
                when {
                    // A non-empty picture wins even when localPicture is also set; with an empty
                    // picture and a localPicture present, the next branch is taken.
                    item.picture.isNotEmpty() -> ComposeImageViewLoader.loadImage(item.picture).value
                    item.localPicture != null -> ComposeImageViewLoader.loadImage(item.localPicture).value
                    else -> null
                }
            // With no bitmap from either source nothing is drawn and spacedBy adds no gap for it,
            // so title and text sit 8dp apart.
            if (image != null) {
                // Height is at least 268dp; padding precedes clip, so the 6dp rounded corners are
                // cut inside the 98dp side insets.
                Image(
                    bitmap = image.asImageBitmap(),
                    contentDescription = "",
                    modifier = Modifier
                        .heightIn(min = ComposeConstants.Value268.value.dp)
                        .padding(
                            horizontal = ComposeConstants.Value98.value.dp,
                            vertical = ComposeConstants.Value8.value.dp
                        )
                        .clip(RoundedCornerShape(ComposeConstants.Value6.value.dp))
                        .testTag("Image"),
                    contentScale = ContentScale.FillHeight
                )
            }
            // The 16dp vertical padding adds to the column's 8dp spacing.
            TextContent(
                modifier = Modifier
                    .padding(
                        horizontal = ComposeConstants.Value32.value.dp,
                        vertical = ComposeConstants.Value16.value.dp
                    )
                    .testTag("Text"),
                textState = TextState.Small,
                alignState = AlignState.Center,
                text = item.text,
                color = textColor
            )
        }
        // Outside the scrolling column, so the button stays visible however long the text is.
        ActiveButton(
            text = item.button,
            buttonState = ButtonState.Normal,
            action = action
        )
    }
}
