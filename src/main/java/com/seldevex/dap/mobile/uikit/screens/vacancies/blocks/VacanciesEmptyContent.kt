/*
 * Draws an empty-results block: a placeholder image, a centered description and a button whose
 * lambda calls navigationTasks. The caller supplies both texts, the outer modifier and the
 * navigation callback, while colors and spacing come from resources and ComposeConstants. Inside a
 * centered, padded Column the image box is the only weighted child. The text and button are
 * therefore measured first, and the image takes the height left over, up to a cap.
 */
package com.seldevex.dap.mobile.uikit.screens.vacancies.blocks

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun VacanciesEmptyContent(
    modifier: Modifier,
    emptyDescriptionText: String,
    emptyFilterButton: String,
    navigationTasks: () -> Unit,
) {
    // ContextCompat.getColor resolves the resource to an ARGB Int for the current context, the
    // form TextContent's textColor takes here.
    val context = LocalContext.current
    val colorText = ContextCompat.getColor(context, R.color.color_black_120)
    val padding24 = ComposeConstants.Value24.value.dp
    val padding16 = ComposeConstants.Value16.value.dp
    // The caller's modifier comes first and the "Empty" tag is added on top, so UI tests can find
    // this block whatever sizing the caller passes.
    BoxWithConstraints(
        modifier = modifier
            .testTag("Empty"),
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(
                    start = padding16,
                    end = padding16,
                    top = padding24,
                    bottom = padding24,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f, false) lets this box shrink to the space left after the text and button
            // without forcing it to fill that space, and heightIn still caps it, so on short
            // screens the image gives way first.
            Box(
                modifier = Modifier
                    .heightIn(max = ComposeConstants.Value192.value.dp)
                    .align(Alignment.CenterHorizontally)
                    .weight(1f, false),
            ) {
                val painter: Painter = painterResource(id = R.drawable.bsx_search_placeholder)
                // aspectRatio keeps the drawable's own proportions: a 300×150 intrinsic size gives
                // ratio 2, so with 320 of width but only 100 of height allowed the image is drawn
                // 200 wide and 100 high.
                Image(
                    painter = painter,
                    contentDescription = "",
                    modifier = Modifier
                        .aspectRatio(painter.intrinsicSize.width / painter.intrinsicSize.height)
                        .testTag("Icon"),
                )
            }
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = padding16)
                    .testTag("Text"),
                stateText = TextState.SiriusTextFieldsMedium,
                textAlign = AlignState.Center,
                textColor = colorText,
                text = emptyDescriptionText,
            )
            // wrapContentWidth on both modifiers keeps the button as wide as its label and
            // centered, rather than stretched across the column.
            ActiveButton(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .wrapContentWidth()
                    .padding(vertical = padding16),
                contentModifier = Modifier
                    .wrapContentWidth(),
                text = emptyFilterButton,
                state = ButtonState.MediumPurple,
            ) {
                navigationTasks()
            }
        }
    }
}
