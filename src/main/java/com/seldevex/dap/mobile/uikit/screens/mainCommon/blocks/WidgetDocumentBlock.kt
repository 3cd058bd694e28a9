/*
 * Renders a document widget card as a vertical column: a title row with an optional close icon, a
 * subtitle, and then up to two buttons, each shown only when its label string is non-empty. Every
 * user action goes to one of three caller-supplied callbacks, and the block keeps no state of its
 * own. Colors are read from resources through the current Context on each composition. Spacing
 * comes from two ComposeConstants values that are reused throughout.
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
import com.seldevex.dap.mobile.uikit.buttons.BorderlessButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * The caller owns all behaviour: action fires from the primary button, actionInstruction from the
 * borderless button, and actionClose from the close icon. A callback can only fire when its
 * control is shown.
 */
@Composable
fun WidgetDocumentBlock(
    item: WidgetItem.WidgetDocumentItem,
    action: () -> Unit,
    actionInstruction: () -> Unit,
    actionClose: () -> Unit
) {
    // Larger gap, used as top padding to separate the subtitle and the primary button from
    // whatever sits above them.
    val lazyItemsSpacing = ComposeConstants.Value12.value.dp
    // Smaller gap, used for end padding on text and buttons, the title's top offset and the
    // borderless button's vertical padding.
    val normalSpacing = ComposeConstants.Value4.value.dp
    // ContextCompat.getColor returns a packed ARGB Int, so textColor here takes an Int rather than
    // a Compose Color.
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
            // weight(1F) gives the title only the width left after the close icon, so a long title
            // wraps instead of pushing the icon out of the row.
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
            // When canClose is false, nothing else is placed in the row and the weighted title
            // spans its full width.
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
        // An empty label removes the primary button entirely, so no empty clickable element is
        // laid out.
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
        // The vertical padding applies to both top and bottom, which also leaves space below the
        // last element of the column.
        if (item.buttonAdditional.isNotEmpty()) {
            BorderlessButton(
                modifier = Modifier.padding(
                    horizontal = 0.dp,
                    vertical = normalSpacing
                ),
                text = item.buttonAdditional,
                buttonState = ButtonState.MediumLightBlack,
                action = actionInstruction
            )
        }
    }
}
