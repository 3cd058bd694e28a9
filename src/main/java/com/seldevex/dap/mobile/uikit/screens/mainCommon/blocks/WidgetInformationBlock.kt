/*
 * Renders an information widget card: a title row with an optional close icon, a subtitle, and a
 * single primary button shown only when its label is non-empty. It uses the same spacing, colors
 * and text styles as the document widget but has no secondary button, so it takes only two
 * callbacks. The block is stateless and resolves its colors from resources through the current
 * Context on each composition.
 */
package com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * action is wired only to the primary button and actionClose only to the close icon, so neither
 * can fire while its control is hidden.
 */
@Composable
fun WidgetInformationBlock(
    item: WidgetItem.WidgetInfoItem,
    action: () -> Unit,
    actionClose: () -> Unit
) {
    // Larger gap, used as top padding above the subtitle and the button.
    val lazyItemsSpacing = ComposeConstants.Value12.value.dp
    // Smaller gap, used for end padding and for the title's top offset within the row.
    val normalSpacing = ComposeConstants.Value4.value.dp
    val firstSecondaryColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    val secondSecondaryColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_120)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1F) limits the title to the space left beside the close icon, so long titles
            // wrap rather than overlap it.
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1F)
                    .padding(
                        start = 0.dp,
                        end = normalSpacing,
                        top = normalSpacing,
                        bottom = 0.dp
                    ),
                textState = TextState.SiriusH3,
                text = item.title,
                textColor = firstSecondaryColor
            )
            // If canClose is false, the title is the only child of the row and fills its width.
            if(item.canClose) {
                WidgetCloseImage(navigationClose = {
                    actionClose.invoke()
                })
            }
        }
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 0.dp,
                    end = normalSpacing,
                    top = lazyItemsSpacing,
                    bottom = 0.dp
                ),
            textState = TextState.SiriusTextFieldsMedium,
            text = item.subtitle,
            textColor = secondSecondaryColor
        )
        // With an empty label the card ends at the subtitle, and no bottom spacing is added here.
        if (item.button.isNotEmpty()) {
            ActiveButton(
                modifier = Modifier.padding(
                    start = 0.dp,
                    end = normalSpacing,
                    top = lazyItemsSpacing,
                    bottom = 0.dp
                ),
                text = item.button,
                buttonState = ButtonState.MediumPurple,
                action = action
            )
        }
    }
}
