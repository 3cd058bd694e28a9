/*
 * Renders executor requests grouped into titled sections, with one tappable row per request.
 * ExecutorsContent walks the map, writes each key as a section header and hands every item to
 * ExecutorsItemContent together with the same callback, so a tap reports the tapped item back to
 * the caller. ExecutorsItemContent takes an accent color from the item's status and a layout from
 * its type. The Executor layout can add a marker for active items and a bordered hours badge. The
 * only state kept is the interaction source each row remembers.
 */
package com.seldevex.dap.mobile.uikit.screens.vacancyItem.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.RequestExecutorItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.RequestExecutorStatusType
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.RequestExecutorType
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Sections appear in the map's own iteration order. A key whose list is empty still produces a
 * header, just with no rows under it.
 */
@Composable
fun ExecutorsContent(
    executors: Map<String, List<RequestExecutorItem>>,
    actionExecutor: (RequestExecutorItem) -> Unit
) {
    val headerPadding = ComposeConstants.Value16.value.dp
    val headerPaddingTop = ComposeConstants.Value24.value.dp
    val headerPaddingBottom = ComposeConstants.Value8.value.dp
    val borderSize = ComposeConstants.Value1.value.dp
    // ContextCompat returns colors as ARGB ints. They are passed as ints to TextContent and
    // wrapped in Color(...) for the divider background.
    val borderColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
    val divederColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_20)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        for (tab in executors) {
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = headerPadding,
                        end = headerPadding,
                        top = headerPaddingTop,
                        bottom = headerPaddingBottom
                    ),
                state = TextState.SiriusButtonsXSmall,
                color = borderColor,
                text = tab.key
            )
            // Every row is followed by a 1dp divider, including the last row of a section, so a
            // divider also sits directly above the next section's header.
            for (executor in tab.value) {
                ExecutorsItemContent(
                    executor,
                    actionExecutor
                )
                // The height equals borderSize (1dp) and the background paints the whole width,
                // giving a thin color_black_20 line between rows.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(borderSize)
                        .background(Color(divederColor))
                        .padding(start = headerPadding)
                )
            }
        }
    }
}

/**
 * Draws one request row. Its layout depends on the item type, and its accent color, used only by
 * the hours badge, depends on the item status.
 */
@Composable
private fun ExecutorsItemContent(
    requestExecutorItem: RequestExecutorItem,
    actionExecutor: (RequestExecutorItem) -> Unit
) {

    val headerPadding = ComposeConstants.Value16.value.dp
    val headerPaddingVertical = ComposeConstants.Value8.value.dp
    val textPaddingVertical = ComposeConstants.Value12.value.dp
    val borderSize = ComposeConstants.Value1.value.dp
    val borderRound = ComposeConstants.Value6.value.dp
    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)

    val secondTextColor = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_black_100,
    )

    // The when is used as an expression, so it must cover every status. Active and Completed both
    // map to purple, Default to black_100 and Expired to red.
    val color = when (requestExecutorItem.status) {
        RequestExecutorStatusType.Default -> {
            ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
        }

        RequestExecutorStatusType.Active -> {
            ContextCompat.getColor(LocalContext.current, R.color.color_purple_100)
        }

        RequestExecutorStatusType.Completed -> {
            ContextCompat.getColor(LocalContext.current, R.color.color_purple_100)
        }

        RequestExecutorStatusType.Expired -> {
            ContextCompat.getColor(LocalContext.current, R.color.color_red_100)
        }
    }


    // The white background keeps rows opaque. Passing indication = null removes the press ripple.
    // The interaction source is wrapped in remember so it survives recomposition.
    Column(
        modifier = Modifier.background(Color.White)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { actionExecutor(requestExecutorItem) }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The item type selects the layout. Default shows only the name in a single full-width
        // text with 12dp vertical padding. Executor shows a richer row with two text lines and
        // optional marker and badge.
        when(requestExecutorItem.type) {
            RequestExecutorType.Default -> {
                TextContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = headerPadding,
                            vertical = textPaddingVertical
                        ),
                    state = TextState.SiriusTextFieldsLarge,
                    color = textColor,
                    text = requestExecutorItem.name
                )
            }

            // Row children run left to right: optional marker, text column, optional hours badge.
            RequestExecutorType.Executor -> {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {

                    // The green marker appears only for Active items. Its 16dp start and top
                    // padding places it beside the name line. Color.Unspecified keeps the
                    // drawable's own colors instead of tinting it.
                    if (requestExecutorItem.status == RequestExecutorStatusType.Active) {
                        Icon(
                            painter = painterResource(id = R.drawable.bxs_marker_green),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(
                                    start = headerPadding,
                                    top = headerPadding
                                )
                                .size(ComposeConstants.Value12.value.dp),
                            tint = Color.Unspecified
                        )
                    }

                    // weight(1f) gives the text column all width left over after the marker and
                    // badge, so the badge keeps its natural size at the row end.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.weight(1f)
                    ) {

                        // The name is limited to one line. The 12dp top padding here and the 12dp
                        // bottom padding on the line below frame the two-line block.
                        TextContent(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = headerPadding)
                                .padding(top = textPaddingVertical),
                            state = TextState.H4,
                            color = textColor,
                            text = requestExecutorItem.name,
                            lines = 1
                        )

                        // The secondary text uses the lighter black_100 color and is also limited
                        // to one line.
                        TextContent(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = headerPadding)
                                .padding(bottom = textPaddingVertical),
                            state = TextState.SiriusTextFieldsSmall,
                            color = secondTextColor,
                            text = requestExecutorItem.text,
                            lines = 1
                        )

                    }

                    // The badge is drawn only when hours is a non-empty string. It is centered
                    // vertically in the row, and its rounded 1dp border uses the status color, so
                    // an Expired item, for example, gets a red outline.
                    if (requestExecutorItem.hours.isNotEmpty()) {
                        Box(
                            modifier = Modifier
                                .align(alignment = Alignment.CenterVertically)
                                .padding(horizontal = headerPadding)
                                .border(
                                    width = borderSize,
                                    color = Color(color),
                                    shape = RoundedCornerShape(borderRound)
                                )
                        ) {
                            // The hours text reuses the status color, so the border and the label
                            // always match. It is centered inside the box with 16dp horizontal and
                            // 8dp vertical padding.
                            TextContent(
                                modifier = Modifier
                                    .padding(
                                        horizontal = headerPadding,
                                        vertical = headerPaddingVertical
                                    )
                                    .align(alignment = Alignment.Center),
                                state = TextState.SmallMedium,
                                color = color,
                                text = requestExecutorItem.hours,
                            )
                        }
                    }

                }
            }
        }
    }
}
