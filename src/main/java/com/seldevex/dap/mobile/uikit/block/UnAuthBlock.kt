/*
 * Draws a full-size white screen from a UnAuthBlockItem: an optional image, a title and a body
 * text stacked in a centered inner column, then a full-width button below them. The button calls
 * navigationRegistration when clicked. Each element carries a test tag so UI tests can find it.
 */
package com.seldevex.dap.mobile.uikit.block

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.block.data.UnAuthBlockItem
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * The caller's modifier comes first in the outer column's chain, so any size or padding it sets
 * applies before fillMaxSize and the white background.
 */
@Composable
fun UnAuthBlock(
    modifier: Modifier,
    item: UnAuthBlockItem,
    navigationRegistration: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = Color.White,
            )
            .testTag("UnauthBlock"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this column only the height left once the unweighted button has been
        // measured. Its content is centered in that space and the button stays at the bottom of
        // the screen.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = ComposeConstants.Value16.value.dp,
                    vertical = ComposeConstants.Value8.value.dp,
                )
                .fillMaxSize()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // When localImage is null, no image is drawn and the title comes first. isVector picks
            // ImageVector.vectorResource, which loads only vector drawable resources. Otherwise
            // painterResource is used, so isVector must match the kind of resource.
            item.localImage?.let { image ->
                if (item.isVector) {
                    // Both branches use the same centered alignment and the same "Image" test tag,
                    // so tests find the image the same way whichever loader is used.
                    Image(
                        imageVector = ImageVector.vectorResource(id = image),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .testTag("Image"),
                    )
                } else {
                    Image(
                        painter = painterResource(id = image),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .testTag("Image"),
                    )
                }
            }
            // The colour is resolved here to a colour int through ContextCompat.getColor with the
            // current composition context, and that int is passed as colorId.
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ComposeConstants.Value24.value.dp)
                    .testTag("Title"),
                state = TextState.SiriusH3,
                textAlign = AlignState.Center,
                text = item.title,
                colorId = ContextCompat.getColor(LocalContext.current, R.color.color_black_140),
            )
            // The two padding calls stack: a top gap under the title, then extra horizontal inset.
            // This makes the body text narrower than the full-width title by that inset on each
            // side.
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ComposeConstants.Value12.value.dp)
                    .padding(horizontal = ComposeConstants.Value32.value.dp)
                    .testTag("Text"),
                state = TextState.SiriusTextFieldsMedium,
                textAlign = AlignState.Center,
                text = item.text,
                colorId = ContextCompat.getColor(LocalContext.current, R.color.color_black_120),
            )
        }
        // The button is an ordinary child of the outer column outside the weighted area, with
        // padding on all sides. onClick forwards navigationRegistration directly.
        ActiveButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(ComposeConstants.Value16.value.dp),
            state = ButtonState.LargePurple,
            content = item.button,
            onClick = navigationRegistration,
        )
    }
}
