/*
 * Renders one chat message from a ChatMessageItem as a padded column of text. A top row pairs the
 * title with the time. The description, subtitle and date follow with capped line counts, and a
 * bottom row pairs the item's text with its info label. Colors are read from resources through the
 * current Context, and only the info label's color depends on the item's data type. The spacing
 * matches MessageItemShimmerContent, which shows the same shape while loading.
 */
package com.seldevex.dap.mobile.uikit.screens.messages.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.messages.data.ChatMessageDataItemType
import com.seldevex.dap.mobile.uikit.screens.messages.data.ChatMessageItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
internal fun MessageVacancyBlock(
    item: ChatMessageItem
) {
    val contentPadding = ComposeConstants.Value16.value.dp
    val rowSpacing = ComposeConstants.Value4.value.dp
    // titleColor is shared by the title, the description and the bottom-row text, while dateColor
    // is shared by the time, the subtitle and the date.
    val titleColor = ContextCompat.getColor(LocalContext.current, R.color.color_black)
    val dateColor = ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)
    // Green only when dataType equals ChatMessageDataItemType.VacancyApprove; any other value
    // takes the else branch and gets blue.
    val infoColor =
        if (item.dataType == ChatMessageDataItemType.VacancyApprove) ContextCompat.getColor(
            LocalContext.current,
            R.color.color_green
        ) else ContextCompat.getColor(
            LocalContext.current,
            R.color.color_blue
        )

    Column(
        modifier = Modifier
            .padding(horizontal = contentPadding)
            .padding(bottom = contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = contentPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) lets the title take the width left after the time is measured at its
            // natural width, and align overrides the row's Top alignment so both texts are
            // centered vertically.
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                textState = TextState.DefaultMedium24,
                text = item.title,
                color = titleColor
            )
            TextContent(
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterVertically),
                textState = TextState.SmallMedium,
                text = item.time,
                color = dateColor
            )
        }
        // Has no top padding, so the description sits directly under the title row, and maxLines
        // limits it to three lines.
        TextContent(
            modifier = Modifier
                .fillMaxWidth(),
            textState = TextState.SmallMedium,
            text = item.description,
            color = titleColor,
            maxLines = 3
        )
        // The subtitle gets a small top gap, while the date after it has no gap and is held to a
        // single line.
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = rowSpacing),
            textState = TextState.XSmall,
            text = item.subtitle,
            color = dateColor,
            maxLines = 2
        )
        TextContent(
            modifier = Modifier.fillMaxWidth(),
            textState = TextState.XSmall,
            text = item.date,
            color = dateColor,
            maxLines = 1
        )
        // Uses the same weight and centering scheme as the top row: the text fills the remaining
        // width and the info label keeps its natural width at the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = rowSpacing),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                textState = TextState.SmallMedium,
                text = item.text,
                color = titleColor
            )
            TextContent(
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterVertically),
                textState = TextState.XSmall,
                text = item.info,
                color = infoColor
            )
        }
    }
}
