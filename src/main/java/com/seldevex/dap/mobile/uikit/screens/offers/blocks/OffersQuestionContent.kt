/*
 * Renders a support card: inside the caller's modifier, padded, sits a white rounded panel holding
 * a title and body text on the left, a fixed-size support image on the right, and a small coral
 * button below them. The three strings are shown as given, and tapping the button invokes
 * navigationSupport directly. The composable holds no state of its own, and it re-reads its colors
 * from resources through the current Context on every composition.
 */
package com.seldevex.dap.mobile.uikit.screens.offers.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun OffersQuestionContent(
    modifier: Modifier,
    supportTitle: String,
    supportText: String,
    supportButton: String,
    navigationSupport: () -> Unit,
) {

    // Dimensions come from shared ComposeConstants entries and are converted to dp here, so
    // changing a constant changes every block that uses it.
    val baseSpace16 = ComposeConstants.Value16.value.dp
    val baseSpace8 = ComposeConstants.Value8.value.dp
    val baseRadius24 = ComposeConstants.Value24.value.dp

    val boxSize84 = ComposeConstants.Value84.value.dp
    val buttonHeight36 = ComposeConstants.Value36.value.dp

    // ContextCompat.getColor returns an ARGB Int; it is wrapped in Color for the background but
    // passed raw to TextContent.
    val backgroundColor = ContextCompat.getColor(LocalContext.current, R.color.color_white_100)
    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    val supportColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_120)

    // The outer padding is added to the caller's modifier, so the card sits inset from whatever
    // size the caller gives it.
    Column(
        modifier = modifier.padding(baseSpace16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The background comes before the padding in the chain, so the rounded fill also covers
        // the 16-step inner padding and the content sits inset within the colored area.
        Column (
            modifier = Modifier
                .background(
                    Color(backgroundColor),
                    RoundedCornerShape(baseRadius24)
                )
                .padding(baseSpace16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {

                // weight(1f) gives the text column all the row width left after the image, so long
                // text wraps instead of pushing the image out; the end padding keeps a gap beside
                // the image.
                Column (
                    modifier = Modifier
                        .padding(end = baseSpace8)
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    TextContent(
                        modifier = Modifier.fillMaxWidth(),
                        state = TextState.SiriusH4,
                        color = textColor,
                        text = supportTitle,
                    )

                    // The top padding separates the body text from the title.
                    TextContent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = baseSpace8),
                        state = TextState.SiriusTextFieldsMedium,
                        color = supportColor,
                        text = supportText,
                    )

                }

                val drawableId = R.drawable.bxs_support_block
                val imagePainter = painterResource(id = drawableId)

                // Crop scales the drawable to fill the square and trims any overflow; the row's
                // Top alignment lines the image up with the title.
                Image(
                    painter = imagePainter,
                    contentDescription = "",
                    modifier =Modifier
                        .size(boxSize84)
                    ,
                    contentScale = ContentScale.Crop,
                )

            }

            // The button sits below the row, left-aligned by the card column, with its height
            // fixed.
            ActiveButton(
                modifier = Modifier
                    .height(buttonHeight36),
                text = supportButton,
                state = ButtonState.SmallCoral,
                onClick = navigationSupport,
            )

        }

    }

}
