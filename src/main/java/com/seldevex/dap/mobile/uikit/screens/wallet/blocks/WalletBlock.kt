/*
 * Draws one tappable wallet row: a label that takes the free width, an optional rounded sum badge
 * on the right, and a thin divider line below. Badge colours are chosen from the item's sum and
 * state before layout. A tap reports only the item's state to the caller and shows no press
 * ripple.
 */
package com.seldevex.dap.mobile.uikit.screens.wallet.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.wallet.data.WalletItem
import com.seldevex.dap.mobile.uikit.screens.wallet.data.WalletItemState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.itemPosition
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun WalletBlock(
    modifier: Modifier,
    item: WalletItem,
    onClick: (WalletItemState) -> Unit,
    itemIndex: Int = 0
) {
    // Spacing values come from ComposeConstants and are converted to dp on each composition. These
    // four values cover all padding, the badge corner radius and the divider height.
    val valueSpace16 = ComposeConstants.Value16.value.dp
    val valueSpace4 = ComposeConstants.Value4.value.dp
    val valueSpace1 = ComposeConstants.Value1.value.dp
    val valueSpace12 = ComposeConstants.Value12.value.dp

    // Colours are read from Android colour resources through the current Context as ints, then
    // wrapped in a Compose Color where they are drawn.
    val lineColor = ContextCompat.getColor(LocalContext.current, R.color.color_gray_cool)
    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
    // The badge is highlighted only when both conditions hold. A sum of 5.0 with state Available
    // gets white text, while a sum of 0.0, or any sum with another state, falls back to the muted
    // text colour.
    val textBadgeColor =
        if (item.sum > 0.0 && item.state == WalletItemState.Available) ContextCompat.getColor(
            LocalContext.current,
            R.color.color_white_solid
        ) else ContextCompat.getColor(LocalContext.current, R.color.color_black_140)

    // Uses the same condition as the text colour, so text and background always switch together.
    // The muted background reuses the divider's gray.
    val textBadgeBackgroundColor =
        if (item.sum > 0.0 && item.state == WalletItemState.Available) ContextCompat.getColor(
            LocalContext.current,
            R.color.color_barney
        ) else ContextCompat.getColor(LocalContext.current, R.color.color_gray_cool)

    // Remembered so the same source survives recomposition. It is passed with a null indication,
    // which removes the visual press feedback while the row stays clickable.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = modifier
            .itemPosition(itemIndex)
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // Only the state is reported, so the caller decides what a tap means from the
                // state alone, not from the item's text or sum.
                onClick(item.state)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .padding(
                    valueSpace16
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the label all the width the badge does not take, so long text wraps
            // instead of pushing the badge off the row. The end padding keeps a gap before the
            // badge.
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(end = valueSpace16)
                    .testTag("Text"), // Добавляем testTag "Text"
                state = TextState.Default24,
                text = item.text,
                textColor = textColor,
            )
            // When sumText is empty, no badge is composed and the label fills the whole row. The
            // badge shows sumText as given, while its colours depend on the numeric sum.
            if (item.sumText.isNotEmpty()) {
                Box(
                    modifier = Modifier.background(
                        Color(textBadgeBackgroundColor),
                        shape = RoundedCornerShape(valueSpace12)
                    ),
                    contentAlignment = Alignment.TopStart
                ) {

                    TextContent(
                        modifier = Modifier
                            .padding(horizontal = valueSpace16, vertical = valueSpace4)
                            .testTag("Sum"),
                        state = TextState.SmallBold24,
                        text = item.sumText,
                        textColor = textBadgeColor,
                    )
                }
            }
        }

        // A one-dp horizontal divider drawn under the row content, spanning the column's width.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(valueSpace1)
                .background(Color(lineColor))
                .padding(start = valueSpace16)
        )


    }
}
