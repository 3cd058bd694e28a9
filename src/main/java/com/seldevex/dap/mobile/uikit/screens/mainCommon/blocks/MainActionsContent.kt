/*
 * Shows a titled, horizontally scrolling strip of action cards, or nothing at all when the action
 * list is empty. A header row puts the title on the left and a rounded, clickable
 * subtitle-and-arrow pill on the right that calls onActionsClick. Below it, each ActionViewItem
 * becomes an ActionBlock whose width comes from the screen width, and a card click passes that
 * item and its list position to onActionClick. Because actions.value is read during composition, a
 * change to that State recomposes the whole block.
 */
package com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.action.data.ActionViewItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun MainActionsContent(
    title: String, subtitle: String,
    actions: State<List<ActionViewItem>>,
    onActionClick: (model: ActionViewItem, index: Int) -> Unit,
    onActionsClick: () -> Unit
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current

    val padding16 = ComposeConstants.Value16.value.dp
    val padding8 = ComposeConstants.Value8.value.dp
    val padding4 = ComposeConstants.Value4.value.dp
    val padding0 = ComposeConstants.Value0.value.dp
    val padding12 = ComposeConstants.Value12.value.dp

    // Both colours are resolved from resources as ARGB ints: TextContent takes the int directly,
    // while background and icon tint wrap it in Color(...).
    val contentColor = ContextCompat.getColor(context, R.color.color_black_140)
    val background = ContextCompat.getColor(context, R.color.color_black_10)
    // screenWidthDp comes from the current configuration, so card widths are recomputed when the
    // screen size or orientation changes.
    val screenWidth = configuration.screenWidthDp.dp
    // element acts as a multiplier for the outer padding and for the spacing in the card-width
    // formula below.
    val element = ComposeConstants.Value2.value.toInt()

    // With an empty list the header is skipped too, so the caller gets no space taken at all.
    if(actions.value.isNotEmpty()) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(top = padding4, bottom = padding8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(horizontal = padding16),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title all width the pill does not need, pushing the pill to
                // the row's end.
                TextContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    textState = TextState.SiriusH3, text = title, color = contentColor
                )
                // Background comes before padding so the pill colour also fills the padding, while
                // clickable comes after it and so only reacts inside the padded content.
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .background(
                            color = Color(background),
                            shape = RoundedCornerShape(size = padding12)
                        )
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = padding8, vertical = padding4)
                        .clickable { onActionsClick.invoke() },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    TextContent(
                        modifier = Modifier
                            .wrapContentWidth()
                            .align(Alignment.CenterVertically),
                        textState = TextState.SiriusButtonsXSmall, text = subtitle,
                        color = contentColor
                    )
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.bxs_arrow_right),
                        contentDescription = "",
                        tint = Color(contentColor),
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                    )
                }
            }
            // spacedBy only adds gaps between cards; the outer margins come from the per-card
            // start and end padding set in the loop.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(vertical = padding8),
                horizontalArrangement = Arrangement.spacedBy(padding8),
                verticalAlignment = Alignment.Top
            ) {
                actions.value.forEachIndexed { index, item ->
                    val startPadding = if (index == 0) padding16 else padding0
                    val endPadding = if (index == actions.value.size - 1) padding16 else padding0
                    // Card width derived from the screen width minus paddings and spacing
                    val width = ((screenWidth - padding16 * element) - padding8 * element) / 1.05f
                    // The loop index, not any value from ActionBlock, is what reaches
                    // onActionClick as the position.
                    ActionBlock(modifier = Modifier
                        .padding(start = startPadding, end = endPadding)
                        .width(width),
                        item = item) { onActionClick.invoke(it, index) }
                }
            }
        }
    }
}
