/*
 * Renders one bonus task entry as a horizontal row with three parts: a status icon with an
 * optional dashed connector below it, a stretching column holding the brand name and address, and
 * a rounded date chip. Every colour and the status icon are chosen from item.status, so completed
 * and cancelled tasks share one layout and differ only in tint and glyph. The caller supplies the
 * outer modifier, the connector colour and whether the connector is drawn.
 */
package com.seldevex.dap.mobile.uikit.screens.bonuses.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusTaskStatus
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewTaskItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * The color parameter tints only the dashed connector. The text, icons and chip take their colours
 * from the item's status instead.
 */
@Composable
fun BonusViewTaskBlock(
    modifier: Modifier,
    isVisibleDashedLine: Boolean,
    color: Color,
    item: BonusViewTaskItem,
) {
    // Spacing and sizes come from shared ComposeConstants values turned into dp, so the rows
    // follow the app-wide scale. chipCornerRadius reuses the same constant as gap12.
    val gap2 = ComposeConstants.Value2.value.dp
    val gap5 = ComposeConstants.Value5.value.dp
    val gap4 = ComposeConstants.Value4.value.dp
    val gap8 = ComposeConstants.Value8.value.dp
    val gap18 = ComposeConstants.Value18.value.dp
    val iconSize = ComposeConstants.Value20.value.dp
    val gap12 = ComposeConstants.Value12.value.dp
    val chipCornerRadius = ComposeConstants.Value12.value.dp

    // Each colour is resolved to an ARGB Int through ContextCompat because TextContent takes an
    // Int colour. The when has no else branch, so adding a BonusTaskStatus value will not compile
    // until every when here handles it.
    val textColor: Int = LocalContext.current.let { context ->
        when (item.status) {
            BonusTaskStatus.Completed -> ContextCompat.getColor(context, R.color.color_black_140)
            BonusTaskStatus.Cancelled -> ContextCompat.getColor(context, R.color.color_red_100)
        }
    }
    val addressColor: Int = LocalContext.current.let { context ->
        when (item.status) {
            BonusTaskStatus.Completed -> ContextCompat.getColor(context, R.color.color_black_100)
            BonusTaskStatus.Cancelled -> ContextCompat.getColor(context, R.color.color_red_100)
        }
    }
    val dateColor: Int = LocalContext.current.let { context ->
        when (item.status) {
            BonusTaskStatus.Completed -> ContextCompat.getColor(context, R.color.color_black_120)
            BonusTaskStatus.Cancelled -> ContextCompat.getColor(context, R.color.color_red_100)
        }
    }
    // The chip uses a light shade from the same family as the text colours, so a cancelled task
    // gets a red chip behind red text.
    val backgroundColor: Int = LocalContext.current.let { context ->
        when (item.status) {
            BonusTaskStatus.Completed -> ContextCompat.getColor(context, R.color.color_black_10)
            BonusTaskStatus.Cancelled -> ContextCompat.getColor(context, R.color.color_red_10)
        }
    }
    val icon = when (item.status) {
        BonusTaskStatus.Completed -> R.drawable.bxs_success_status
        BonusTaskStatus.Cancelled -> R.drawable.ic_error_close
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // The status icon is tinted with dateColor, not textColor. A completed entry therefore
            // matches the date chip rather than the brand name.
            Icon(
                imageVector = ImageVector.vectorResource(icon),
                contentDescription = "",
                modifier = Modifier.size(iconSize),
                tint = Color(dateColor)
            )

            // The connector sits under the icon and is centred on it. Its 18 dp height includes
            // the 2 dp top padding. Callers can switch it off, for example on the last entry of a
            // list, so that no line hangs below it.
            if (isVisibleDashedLine) {
                DashedVerticalLine(
                    modifier = Modifier
                        .height(gap18)
                        .padding(top = gap2)
                        .align(Alignment.CenterHorizontally),
                    color = color,
                    strokeWidth = gap2,
                    dashLength = gap5,
                    gapLength = gap4,
                )
            }
        }

        // weight(1f) gives this column all the width left after the icon column and the chip are
        // measured. This pushes the chip to the right edge and keeps long text from squeezing it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = gap8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both text lines are capped at one line so the row height stays tied to the icon
            // column and the connector lines up between entries.
            TextContent(
                modifier = Modifier.padding(start = gap2),
                state = TextState.SiriusTextFieldsMedium,
                textColor = textColor,
                text = item.brandName,
                maxLines = 1
            )

            TextContent(
                modifier = Modifier.padding(start = gap2),
                state = TextState.SiriusTextFieldsXSmall,
                textColor = addressColor,
                text = item.address,
                maxLines = 1
            )
        }

        // The background is applied before the padding, so the rounded fill covers the padded area
        // around the calendar icon and date.
        Row(
            modifier = Modifier
                .background(
                    color = Color(backgroundColor),
                    shape = RoundedCornerShape(chipCornerRadius)
                )
                .padding(horizontal = gap8, vertical = gap5),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.bxs_calendar_ltr),
                contentDescription = "",
                modifier = Modifier.size(gap12),
                tint = Color(dateColor)
            )

            // No maxLines is set here, so a long date string wraps inside the chip instead of
            // being cut off.
            TextContent(
                modifier = Modifier.padding(start = gap5),
                state = TextState.SiriusTextFieldsXSmall,
                textColor = dateColor,
                text = item.date
            )
        }
    }
}
