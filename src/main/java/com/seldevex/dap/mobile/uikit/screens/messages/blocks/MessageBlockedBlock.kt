/*
 * Renders one chat message as a padded column: a header row that pairs the title with its time,
 * then a description cut to three lines and a subtitle cut to two. Each text goes through
 * TextContent with a TextState style and a color resolved from resources on every composition.
 * Black marks the primary texts and medium gray the secondary ones. The column adds the side and
 * bottom insets and the row adds the top one.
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
import com.seldevex.dap.mobile.uikit.screens.messages.data.ChatMessageItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Reads only the title, time, description and subtitle of item; it takes no callbacks, so it only
 * displays.
 */
@Composable
fun MessageBlockedBlock(item: ChatMessageItem) {
    val padding16 = ComposeConstants.Value16.value.dp
    val padding4 = ComposeConstants.Value4.value.dp

    val context = LocalContext.current
    // ContextCompat.getColor returns a packed ARGB Int rather than a Compose Color, and that Int
    // is what textColor receives below.
    val colorBlack = ContextCompat.getColor(context, R.color.color_black)
    val colorGrayMedium = ContextCompat.getColor(context, R.color.color_gray_medium)

    Column(
        modifier = Modifier
            .padding(horizontal = padding16)
            .padding(bottom = padding16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top is set for the row, but both children override it with align(CenterVertically), so a
        // short time label sits centered against a taller title.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = padding16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) makes the Row measure the time label first and give the title the rest:
            // on a 360 dp row with a 50 dp time, the title gets 310 dp, so a long title cannot
            // push the time out.
            TextContent(
                viewModifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                textState = TextState.DefaultMedium24,
                text = item.title,
                textColor = colorBlack
            )

            TextContent(
                viewModifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterVertically),
                textState = TextState.SmallMedium,
                text = item.time,
                textColor = colorGrayMedium
            )
        }

        // There is no top padding here, so the description sits directly under the header row.
        TextContent(
            viewModifier = Modifier.fillMaxWidth(),
            textState = TextState.SmallMedium,
            text = item.description,
            textColor = colorBlack,
            maxLines = 3
        )

        // The small top gap sets the gray subtitle apart from the description above it.
        TextContent(
            viewModifier = Modifier
                .fillMaxWidth()
                .padding(top = padding4),
            textState = TextState.XSmall,
            text = item.subtitle,
            textColor = colorGrayMedium,
            maxLines = 2
        )
    }
}
