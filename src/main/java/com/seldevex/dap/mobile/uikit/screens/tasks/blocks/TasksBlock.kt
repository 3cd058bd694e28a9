/*
 * Renders one task as a tappable Compose card. The card has an optional icon, a column of five
 * text lines, up to two trailing badges and an optional divider below. Every color is read from
 * Android color resources on each composition. The item's state picks one of two palettes: a
 * Nearest item fills the card with the accent color and turns its text white, while any other item
 * keeps a white card with black and gray text. A tap anywhere on the card passes the same item
 * back through onClick, with no ripple shown.
 */
package com.seldevex.dap.mobile.uikit.screens.tasks.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskState
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.drawableRes
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Draws a single TasksItem. The caller's onClick receives the item being shown, and showDivider
 * can be set to false to drop the line under the card, for example on the last row of a list.
 */
@Composable
fun TasksBlock(
    item: TasksItem,
    modifier: Modifier = Modifier,
    onClick: (TasksItem) -> Unit,
    showDivider: Boolean = true
) {
    // Spacing values come from ComposeConstants as plain numbers turned into dp. The 16 dp value
    // serves as both the side padding and the row's top inset.
    val horizontalPadding = ComposeConstants.Value16.value.dp
    // The 2 dp top offset pushes the icon down slightly so it lines up with the first line of the
    // title.
    val messagePadding    = ComposeConstants.Value2.value.dp
    val iconMargin        = ComposeConstants.Value8.value.dp
    val iconSize          = ComposeConstants.Value16.value.dp
    val radius            = ComposeConstants.Value4.value.dp
    val strokeWidth       = ComposeConstants.Value1.value.dp

    // ContextCompat.getColor returns a packed ARGB Int. Uses below wrap it in Color(...) where a
    // Compose Color is needed, while TextContent takes the Int directly.
    val colorGrayLight   = ContextCompat.getColor(LocalContext.current, R.color.color_gray_cool)
    val colorWhite       = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
    // backgroundColor and colorBarneyGreen mirror each other. For Nearest the card is barney and
    // the accent role becomes white; otherwise the card is white and the accent is barney. The
    // badges rely on this swap to stay readable on either card.
    val backgroundColor  = if (item.state == TaskState.Nearest) {
        ContextCompat.getColor(LocalContext.current, R.color.color_barney)
    } else {
        ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
    }
    val colorBarneyGreen = if (item.state == TaskState.Nearest) {
        ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
    } else {
        ContextCompat.getColor(LocalContext.current, R.color.color_barney)
    }

    // The background comes before the caller's modifier in the chain, so any padding passed in
    // lands inside the colored area. The remembered interaction source and null indication make
    // the whole card clickable without a visual press effect.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(color = Color(if (item.state == TaskState.Nearest) {
                ContextCompat.getColor(LocalContext.current, R.color.color_barney)
            } else {
                ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
            }))
            .then(modifier)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { onClick(item) }
    ) {
        // The two paddings add up to 16 dp left and right, 16 dp on top and 8 dp at the bottom,
        // above the divider.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                    .padding(horizontal = horizontalPadding, vertical = 0.dp)
                    .padding(start = 0.dp, top = horizontalPadding, end = 0.dp, bottom = iconMargin)
        ) {
            // The icon is drawn only when item.image holds a resource id; when it is null, the
            // text column starts right at the left padding.
            item.image?.let {
                // The icon is 16 dp square with 8 dp before the text, and its empty
                // contentDescription leaves it unlabelled for accessibility services.
                Image(
                    imageVector = ImageVector.vectorResource(id = it),
                    modifier = Modifier
                            .padding(start = 0.dp, top = messagePadding, end = iconMargin, bottom = 0.dp)
                            .size(iconSize)
                            .testTag("Image")
                            .drawableRes(it),
                    contentDescription = ""
                )
            }
            // weight(1f) gives the text column all the width left after the icon and badges. The
            // badges therefore keep their natural size at the right end, and long text wraps
            // instead of pushing them off the row.
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier.weight(1f)) {
                // The title uses the H5 style and is the only line that turns black outside the
                // Nearest state. Each text line may wrap to two lines before it is cut.
                TextContent(
                    modifier = Modifier
                            .fillMaxWidth()
                            .testTag("Title"),
                    textState = TextState.H5,
                    color = if (item.state == TaskState.Nearest) {
                        ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
                    } else {
                        ContextCompat.getColor(LocalContext.current, R.color.color_black)
                    },
                    maxLines = 2,
                    text = item.name
                )
                // Sum, time, address and company share the Small style and the same color rule:
                // white on a Nearest card, medium gray otherwise.
                TextContent(
                    modifier = Modifier
                            .fillMaxWidth()
                            .testTag("Sum"),
                    textState = TextState.Small,
                    color = if (item.state == TaskState.Nearest) {
                        ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
                    } else {
                        ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)
                    },
                    maxLines = 2,
                    text = item.sum
                )
                TextContent(
                    modifier = Modifier
                            .fillMaxWidth()
                            .testTag("TimePeriod"),
                    textState = TextState.Small,
                    color = if (item.state == TaskState.Nearest) {
                        ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
                    } else {
                        ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)
                    },
                    maxLines = 2,
                    text = item.time
                )
                TextContent(
                    modifier = Modifier
                            .fillMaxWidth()
                            .testTag("Address"),
                    textState = TextState.Small,
                    color = if (item.state == TaskState.Nearest) {
                        ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
                    } else {
                        ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)
                    },
                    maxLines = 2,
                    text = item.address
                )
                TextContent(
                    modifier = Modifier
                            .fillMaxWidth()
                            .testTag("Company"),
                    textState = TextState.Small,
                    color = if (item.state == TaskState.Nearest) {
                        ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
                    } else {
                        ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)
                    },
                    maxLines = 2,
                    text = item.company
                )
            }
            // The delay badge appears only for a non-empty delay string. Its border and text use
            // the badge accent color, so they stand out from the row background.
            if (item.delay.isNotEmpty()) {
                // The border takes the accent color of the current palette, so on a Nearest card
                // the outline is white over barney.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                            .padding(
                                start = iconMargin,
                                top = 0.dp,
                                end = 0.dp,
                                bottom = 0.dp
                            )
                            .border(
                                width = strokeWidth,
                                shape = RoundedCornerShape(radius),
                                color = Color(colorBarneyGreen)
                            )
                ) {
                    // The 8 dp padding on every side sets the badge size around its single line of
                    // delay text.
                    TextContent(
                        modifier = Modifier
                                .padding(all = iconMargin)
                                .testTag("Delay"),
                        textState = TextState.SmallMedium,
                        color = colorBarneyGreen,
                        maxLines = 1,
                        text = item.delay,
                        textAlign = AlignState.Center
                    )
                }
            }
            // A count of zero or below hides this badge; a count of 3, for example, shows "3".
            if (item.messageCount > 0) {
                // This badge inverts the card's colors: it is filled with the accent and lettered
                // in backgroundColor. A non-Nearest card therefore shows white digits on barney,
                // and a Nearest card shows barney digits on white.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                            .padding(
                                start = iconMargin,
                                top = 0.dp,
                                end = 0.dp,
                                bottom = 0.dp
                            )
                            .background(
                                color = Color(colorBarneyGreen),
                                shape = RoundedCornerShape(radius)
                            )
                ) {
                    TextContent(
                        modifier = Modifier
                                .padding(all = iconMargin)
                                .testTag("Message"),
                        textState = TextState.SmallBold24,
                        color = backgroundColor,
                        maxLines = 1,
                        text = item.messageCount.toString(),
                        textAlign = AlignState.Center
                    )
                }
            }
        }
        // The divider is a 1 dp, full-width, cool-gray Spacer drawn under the row; showDivider
        // defaults to true, so callers opt out per item.
        if (showDivider) {
            Spacer(
                modifier = Modifier
                        .fillMaxWidth()
                        .height(strokeWidth)
                        .background(
                            color = Color(colorGrayLight)
                        )
                        .padding(start = horizontalPadding, top = 0.dp, end = 0.dp, bottom = 0.dp)
            )
        }
    }
}
