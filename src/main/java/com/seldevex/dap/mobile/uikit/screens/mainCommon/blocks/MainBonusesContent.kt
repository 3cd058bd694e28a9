/*
 * Shows the main-screen bonuses section: a header row with a title and a tappable subtitle chip,
 * followed by a horizontally scrolling strip with one BonusBlock card per item. The list is read
 * from a State, so the section recomposes when the list changes. Spacing comes from
 * ComposeConstants, and colours come from resources through the current context. The chip calls
 * onBonusesAction. The three per-item callbacks are passed to every card, which reports the tapped
 * item.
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
import androidx.compose.ui.unit.times
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun MainBonusesContent(
    title: String,
    subtitle: String,
    bonuses: State<List<BonusViewItem>>,
    onBonusesAction: () -> Unit,
    onDeeplinkAction: (BonusViewItem) -> Unit,
    onInfoAction: (BonusViewItem) -> Unit,
    onBonusAction: (BonusViewItem) -> Unit,
) {
    val padding16 = ComposeConstants.Value16.value.dp
    val padding8 = ComposeConstants.Value8.value.dp
    val padding4 = ComposeConstants.Value4.value.dp
    val padding0 = ComposeConstants.Value0.value.dp
    val padding12 = ComposeConstants.Value12.value.dp

    // ContextCompat returns ARGB ints. They go straight to TextContent's textColor but are wrapped
    // in Color(...) wherever a Compose Color is required.
    val black140 = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    val black10 = ContextCompat.getColor(LocalContext.current, R.color.color_black_10)

    // Card width is based on the device screen width from the configuration, not on the width this
    // section is actually given, so a narrower parent does not shrink the cards.
    val currentScreenWidth = LocalConfiguration.current.screenWidthDp.dp

    // Converted to Int so it can multiply a Dp through the imported times operator when computing
    // card width.
    val paddingCount = ComposeConstants.Value2.value.toInt()

    // With an empty list nothing is emitted at all, including the header, so the section takes no
    // space.
    if (bonuses.value.isNotEmpty()) {
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .padding(top = padding8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = padding16),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1F) gives the title all width the chip leaves free, which pushes the chip
                // to the row's end.
                TextContent(
                    modifier = Modifier.fillMaxWidth().weight(1F),
                    textState = TextState.SiriusH3,
                    text = title,
                    textColor = black140,
                )

                // Modifier order matters here: the rounded background is drawn before the padding
                // and so covers the padding area. Because clickable comes after padding, only the
                // inner content area responds to taps.
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .background(
                            color = Color(black10),
                            shape = RoundedCornerShape(padding12)
                        )
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = padding8, vertical = padding4)
                        .clickable { onBonusesAction() },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {

                    TextContent(
                        modifier = Modifier
                            .wrapContentWidth()
                            .align(Alignment.CenterVertically),
                        textState = TextState.SiriusButtonsXSmall,
                        text = subtitle,
                        textColor = black140,
                    )

                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.bxs_arrow_right),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        tint = Color(black140)
                    )
                }
            }

            // horizontalScroll comes before padding, so the vertical padding scrolls with the
            // content. spacedBy puts a padding8 gap between neighbouring cards.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(vertical = padding8),
                horizontalArrangement = Arrangement.spacedBy(padding8),
                verticalAlignment = Alignment.Top,
            ) {
                // Only the first card gets start inset and only the last gets end inset, so the
                // strip is indented at both ends without doubling the gaps between cards. A
                // single-item list gets both insets on its one card. For example, with a 360dp
                // screen, padding16 of 16dp and paddingCount of 2, each card is 328dp wide, so one
                // card plus its insets exactly fills the screen.
                bonuses.value.forEachIndexed { index, bonus ->
                    BonusBlock(
                        modifier = Modifier
                            .padding(
                                start = if (index == 0) padding16 else padding0,
                                end = if (index == bonuses.value.size-1) padding16 else padding0,
                            )
                            // Each card spans the screen width minus the outer horizontal paddings
                            .width((currentScreenWidth - (paddingCount * padding16)) / 1F),
                        item = bonus,
                        onDeeplinkAction = onDeeplinkAction,
                        onInfoAction = onInfoAction,
                        onBonusAction = onBonusAction
                    )
                }
            }
        }
    }
}
