/*
 * Draws a horizontal segmented control: a rounded, tinted Row in which each SegmentItem becomes
 * either a highlighted cell that cannot be tapped or a plain cell that can, with thin vertical
 * separators between some neighbours. The caller holds the selection. A tap only reports the
 * tapped index through onSegmentSelected, and the highlight moves only when the caller passes a
 * new segments list with a different item marked selected. Every cell gets weight 1f, so cells
 * share the row width equally after the fixed-width separators.
 */
package com.seldevex.dap.mobile.uikit.segmentPicker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.segmentPicker.data.SegmentItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun SegmentPicker(
    modifier: Modifier = Modifier,
    segments: List<SegmentItem>,
    onSegmentSelected: (Int) -> Unit = {}
) {
    val context = LocalContext.current
    val backgroundColor = ContextCompat.getColor(context, R.color.color_black_20)

    Row(
        modifier = modifier
            .clip(RoundedCornerShape(ComposeConstants.Value8.value.dp))
            .background(Color(backgroundColor))
            .padding(ComposeConstants.Value2.value.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Returns -1 when no item is selected; then index > selectedIndex holds for every index,
        // so a separator follows every cell except the last.
        val selectedIndex = segments.indexOfFirst { it.selected }

        segments.forEachIndexed { index, segment ->
            if (segment.selected) {
                SelectedPickerItem(
                    modifier = Modifier.weight(1f),
                    name = segment.name,
                )
            } else {
                // Keyed on the callback and the index, so the same lambda is reused across
                // recompositions and rebuilt only when either changes.
                val clickHandler = remember(onSegmentSelected, index) {
                    {
                        onSegmentSelected(index)
                    }
                }
                UnselectedPickerItem(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(onClick = clickHandler),
                    name = segment.name,
                )
            }
            // No separator on either side of the selected segment, nor after the last one
            val isSeparator = (index + 1) < selectedIndex || index > selectedIndex
            // With four segments and index 1 selected: index 0 gives 1 < 1 false and 0 > 1 false,
            // so no separator; index 1 also gets none; index 2 gives 2 > 1 and is not last, so one
            // separator sits between cells 2 and 3. Only the first selected item, found by
            // indexOfFirst, drives this rule.
            if (isSeparator && index != segments.size - 1) {
                // Passed a fresh Modifier rather than a weighted one, so the separator keeps its
                // own fixed width instead of sharing the row space.
                Separator(Modifier)
            }
        }
    }
}

@Composable
fun SelectedPickerItem(
    modifier: Modifier,
    name: String,
) {
    val context = LocalContext.current
    val textColor = ContextCompat.getColor(context, R.color.color_black_140)
    val backgroundColor = ContextCompat.getColor(context, R.color.color_white_100)
    val cornerSize = ComposeConstants.Value6.value.dp
    val paddings = ComposeConstants.Value5.value.dp

    // Clip comes before background so the white fill has rounded corners, and padding comes after
    // it so the text sits inside the fill.
    TextContent(
        modifier = modifier
            .clip(RoundedCornerShape(cornerSize))
            .background(Color(backgroundColor))
            .padding(paddings),
        state = TextState.SiriusButtonsXSmall,
        align = AlignState.Center,
        text = name,
        color = textColor,
    )
}

@Composable
fun Separator(modifier: Modifier) {
    val context = LocalContext.current
    val color = ContextCompat.getColor(context, R.color.color_black_80)
    val width = ComposeConstants.Value1.value.dp
    val verticalPadding = ComposeConstants.Value5.value.dp

    // Background precedes padding, so the vertical padding area is filled with the separator
    // colour too.
    Box(
        modifier
            .background(Color(color))
            .width(width)
            .padding(vertical = verticalPadding)
            .wrapContentHeight()
    )
}

@Composable
fun UnselectedPickerItem(
    modifier: Modifier,
    name: String
) {
    val context = LocalContext.current
    val textColor = ContextCompat.getColor(context, R.color.color_black_140)
    val paddings = ComposeConstants.Value5.value.dp

    // No clip or background here, so the cell shows the Row's tint; it uses the same Value5
    // padding as SelectedPickerItem, so both kinds of cell keep the same inset.
    TextContent(
        modifier = modifier
            .padding(paddings),
        state = TextState.SiriusTextFieldsSmall,
        align = AlignState.Center,
        text = name,
        color = textColor,
    )
}
