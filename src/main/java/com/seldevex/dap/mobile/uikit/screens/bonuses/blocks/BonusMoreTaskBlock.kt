/*
 * Shows one condition line for a bonus: a status icon on the left, then the item's
 * conditionMoreText in a column filling the remaining width. The icon and the text share one
 * colour, and the caller's modifier applies only to the outer row.
 */
package com.seldevex.dap.mobile.uikit.screens.bonuses.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun BonusMoreTaskBlock(
    modifier: Modifier = Modifier,
    item: BonusViewItem
) {
    // Read once as an int: wrapped in Color for the icon tint and passed raw as textColor.
    val midnight100 = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)

    // Top alignment keeps the icon level with the first line when the text wraps.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            ImageVector.vectorResource(id = R.drawable.bxs_success_status),
            contentDescription = "",
            modifier = Modifier
                .size(ComposeConstants.Value20.value.dp),
            tint = Color(midnight100)
        )

        // weight(1f) gives the column all width right of the icon, so long text wraps inside the
        // row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = ComposeConstants.Value8.value.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This 2 dp start padding adds to the column's 8 dp, putting the text 10 dp from the
            // icon.
            TextContent(
                modifier = Modifier
                    .padding(start = ComposeConstants.Value2.value.dp),
                state = TextState.SiriusTextFieldsMedium,
                textColor = midnight100,
                text = item.conditionMoreText,
            )
        }
    }
}
