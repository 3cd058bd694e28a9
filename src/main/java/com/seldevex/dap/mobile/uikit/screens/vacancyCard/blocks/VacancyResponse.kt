/*
 * Shows a response confirmation: a success icon followed by respondedText, centred horizontally on
 * a white strip. The caller supplies only the text; the icon, colour, text style and spacing are
 * fixed here from resources and ComposeConstants.
 */
package com.seldevex.dap.mobile.uikit.screens.vacancyCard.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun VacancyResponse(respondedText: String) {
    // The names do not match their use below: the top inset of the Box takes paddingLargeBot and
    // the bottom inset takes paddingXLargeTop.
    val paddingXLargeTop = Dp(ComposeConstants.Value40.value)
    val paddingLargeBot = Dp(ComposeConstants.Value24.value)
    val paddingHalf = Dp(ComposeConstants.Value8.value)
    val paddingSmall = Dp(ComposeConstants.Value4.value)
    val blackTextColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    // background comes before padding in the chain, so the white fill also covers the padded space
    // above and below the row.
    Box(
        modifier = Modifier
            .background(Color.White)
            .padding(
                top = paddingLargeBot,
                bottom = paddingXLargeTop
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // fillMaxWidth together with Arrangement.Center puts the icon and text in the middle of
        // the full width, whatever the text length.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The variable is named copyImage but loads the success drawable. It has no click
            // handling.
            val copyImage = ImageVector.vectorResource(R.drawable.bxs_icon_success)
            Image(
                imageVector = copyImage,
                "",
                modifier = Modifier.padding(start = paddingHalf, end = paddingHalf),
                contentScale = ContentScale.FillBounds
            )
            // This uses the Large text style, while the vacancy number block uses the Medium one,
            // so the confirmation reads bigger.
            TextContent(
                modifier = Modifier
                    .padding(
                        start = paddingHalf,
                        top = paddingHalf,
                        bottom = paddingSmall
                    ),
                value = respondedText,
                textColor = blackTextColor,
                state = TextState.SiriusTextFieldsLarge
            )
        }
    }

}
