/*
 * Draws one condition row of a bonus card: a check icon chosen by item.state, the condition text
 * on one line, and a progress bar whose colour depends on status. The caller's progressPartWeight
 * splits the width left after the icon and text between the bar and a trailing spacer. Colours are
 * read from Android resources through the current context each time the row composes.
 */
package com.seldevex.dap.mobile.uikit.screens.bonuses.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.progressView.Progress
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusState
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusStatus
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
internal fun BonusViewConditionBlock(
    progressPartWeight: Float,
    modifier: Modifier,
    item: BonusViewItem,
    status: BonusStatus,
) {
    val smallSpace = ComposeConstants.Value8.value.dp
    val extraSmallSpace = ComposeConstants.Value2.value.dp
    val progressWidth = ComposeConstants.Value100.value.dp
    val progressHeight = ComposeConstants.Value6.value.dp
    // This height also sets the icon's square size, so icon and row content line up at 20 units.
    val bottomContentContainerHeight = ComposeConstants.Value20.value.dp
    val context = LocalContext.current
    // ContextCompat.getColor returns a packed ARGB Int, which is the form TextContent and Progress
    // take here.
    val conditionColor = ContextCompat.getColor(context, R.color.color_black_140)
    // Completed draws the bar in the same colour as the condition text; every other status draws
    // it in purple, with start and end colours equal so it shows no gradient.
    val progressColor = when (status) {
        BonusStatus.Completed -> ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
        else -> ContextCompat.getColor(LocalContext.current, R.color.color_purple_100)
    }
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // icon
        Icon(
            imageVector = ImageVector.vectorResource(
                when (item.state) {
                    // Part uses the same empty check as Empty; only Filled gets the filled check.
                    BonusState.Empty, BonusState.Part -> R.drawable.ic_icon_checked_empty
                    BonusState.Filled -> R.drawable.ic_icon_checked_filled
                }
            ),
            contentDescription = "",
            tint = Color.Unspecified,
            modifier = Modifier
                .size(bottomContentContainerHeight),
        )
        // text condition
        TextContent(
            modifier = Modifier
                .padding(
                    start = extraSmallSpace,
                ),
            state = TextState.SiriusTextFieldsMedium,
            text = item.condition,
            textColor = conditionColor,
            maxLines = 1,
        )
        // progress bar
        Progress(
            modifier = Modifier
                .padding(horizontal = smallSpace)
                .weight(progressPartWeight, false)
                .width(progressWidth),
            cornerRadius = progressHeight,
            height = progressHeight,
            startColor = progressColor,
            endColor = progressColor,
            // Progress keeps the first State it is given, so one State follows item.progress.
            progress = rememberUpdatedState(item.progress),
        )
        // The bar's non-filling weight lets it be 100dp unless its share of the leftover width is
        // smaller. For example, a weight of 0.6 gives the spacer 0.4. At 1.0 or more no spacer is
        // added, which also keeps the spacer weight from reaching zero or going negative.
        if (progressPartWeight < 1.0f) {
            Spacer(Modifier.weight(1 - progressPartWeight, false))
        }
    }

}
