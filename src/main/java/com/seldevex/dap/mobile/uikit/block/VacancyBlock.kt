/*
 * Renders one vacancy as a tappable card. A left column stacks the brand, the category, an
 * optional schedule, the price, an optional address, an optional "responded" badge and an optional
 * divider. A distance pill is centred on the right edge. Taps and long taps pass item.id,
 * converted to Int, to the matching callback. One remembered Boolean, enabledClick, gates taps: a
 * tap clears it, and a LaunchedEffect keyed on it waits DEBOUNCE before setting it back, so extra
 * taps inside that window are dropped.
 */
package com.seldevex.dap.mobile.uikit.block

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.block.data.VacancyItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.debounce.DEBOUNCE
import kotlinx.coroutines.delay

/**
 * UiKit блока вакансии.
 */
@Composable
fun VacancyBlock(
    item: VacancyItem,
    onClick: (Int) -> Unit,
    onLongClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    showDivider: Boolean = true
) {
    // Spacing values are read from ComposeConstants and converted to dp; each name matches the
    // constant it reads.
    val mm16 = ComposeConstants.Value16.value.dp
    val mm8 = ComposeConstants.Value8.value.dp
    val mm4 = ComposeConstants.Value4.value.dp
    val mm2 = ComposeConstants.Value2.value.dp
    val mm1 = ComposeConstants.Value1.value.dp
    val mm6 = ComposeConstants.Value6.value.dp
    val mm10 = ComposeConstants.Value10.value.dp
    val mm48 = ComposeConstants.Value48.value.dp

    // Colors are resolved from resources through the current context on every recomposition;
    // blueLight60 and gray30 both read color_gray_cool.
    val context = LocalContext.current
    val black120 = ContextCompat.getColor(context, R.color.color_black_120)
    val black100 = ContextCompat.getColor(context, R.color.color_black_100)
    val gray = ContextCompat.getColor(context, R.color.color_gray_medium)
    val gray30 = ContextCompat.getColor(context, R.color.color_gray_cool)
    val black140 = ContextCompat.getColor(context, R.color.color_black_140)
    val blueLight60 = ContextCompat.getColor(context, R.color.color_gray_cool)

    // A responded vacancy uses 0.6 opacity, otherwise 1.0. Only the schedule, price and address
    // rows use it; brand, category, badge and distance keep full opacity.
    val alphaColor = if (item.isResponded) 0.6f else 1.0f

    // Strings are loaded once per composition and reused below: the per-month price suffix and the
    // badge label.
    val priceStringMonth = context.getString(R.string.price_by_month)
    val distanceLabelRsp = context.getString(R.string.vacancies_is_responded_hint)

    // When true, the next tap is forwarded to onClick. It is remembered so a recomposition does
    // not reset it in the middle of the debounce window.
    var enabledClick by remember { mutableStateOf(true) }
    val interactionSource = remember { MutableInteractionSource() }

    // The caller's modifier is chained after the built-in background, padding and click handling,
    // so it cannot replace them. The click modifier comes after the 16 dp start and top padding.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(start = mm16, top = mm16)
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onLongClick = { onLongClick(item.id.toInt()) },
                onClick = {
                    if (enabledClick) {
                        // The flag is cleared before calling onClick. That restarts the
                        // LaunchedEffect below, and any tap before DEBOUNCE elapses finds the flag
                        // false and does nothing.
                        enabledClick = false
                        onClick(item.id.toInt())
                    }
                }
            )
            .then(modifier)
    ) {
        // The 48 dp end padding leaves a strip on the right of the text column where the distance
        // pill is drawn.
        Column(
            modifier = Modifier.fillMaxWidth().padding(end = mm48),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(modifier = Modifier.padding(end = mm2),
                horizontalArrangement = Arrangement.spacedBy(mm8),
                verticalAlignment = Alignment.Top
            ) {
                // With weight(1f) the brand name takes the row's full remaining width, and it is
                // cut to a single line.
                TextContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f).testTag("Name"),
                    textState = TextState.SiriusH4,
                    text = item.brandName,
                    textColor = black120,
                    maxLine = 1
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            )  {
                TextContent(
                    modifier = Modifier.padding(end = mm16).testTag("Category"),
                    textState = TextState.SiriusButtonsMedium,
                    text = item.categoryName,
                    textColor = black120,
                    maxLine = 1
                )
            }

            // An empty schedule name removes the row and its 8 dp top gap entirely, rather than
            // leaving a blank line.
            if (item.scheduleName.isNotEmpty()) {
                TextContent(
                    modifier = Modifier.padding(top = mm8, end = mm16).alpha(alphaColor),
                    textState = TextState.Small24,
                    text = item.scheduleName,
                    textColor = black140,
                    maxLine = 1
                )
            }

            Row(
                modifier = Modifier.padding(top = mm8, end = mm16).alpha(alphaColor),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The price string is always shown. The per-month suffix is added only when cost
                // is not exactly 0.0, so a cost of 0.0 shows costMonthString on its own.
                TextContent(
                    modifier = Modifier.wrapContentWidth(),
                    textState = TextState.SmallBold24,
                    text = item.costMonthString,
                    textColor =  black140
                )
                if (item.cost != 0.0) {
                    TextContent(
                        modifier = Modifier.wrapContentWidth().padding(start = mm16),
                        textState = TextState.Small24,
                        text = priceStringMonth,
                        textColor =  black100
                    )
                }
            }

            // The surrounding Box adds a 6 dp bottom gap plus 4 dp of vertical padding around the
            // address. When the address is empty, none of that space is used.
            if (item.address.isNotEmpty()) {
                Box(
                    modifier = Modifier
                        .padding(top = mm8, end = mm16, bottom = mm6)
                        .alpha(alphaColor)
                ) {
                    TextContent(
                        modifier = Modifier
                            .wrapContentWidth()
                            .align(Alignment.Center)
                            .padding(vertical = mm4),
                        textState = TextState.SiriusTextFieldsMedium,
                        text = item.address,
                        textColor = gray,
                        maxLine = 1
                    )
                }
            }

            // The badge appears only for responded vacancies. It uses the same 6 dp padding on all
            // sides and a rounded background in color_gray_cool.
            if (item.isResponded) {
                Row(
                    modifier = Modifier.padding(bottom = mm16),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Box(
                        modifier = Modifier
                            .wrapContentSize()
                            .clip(RoundedCornerShape(mm10))
                            .background(Color(blueLight60))
                            .padding(start = mm6, top = mm6, end = mm6, bottom = mm6),

                        ) {
                        TextContent(
                            textState = TextState.SiriusButtonsXSmall,
                            textColor = black120,
                            textAlign = AlignState.End,
                            text = distanceLabelRsp
                        )
                    }
                }
            }

            // The divider fills the column's width. Because the column has its own 48 dp end
            // padding and the outer Box has a 16 dp start padding, the line stops short of both
            // card edges.
            if (showDivider) {
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(mm1)
                        .background(Color(gray30))
                )
            }

        }

        // CenterEnd alignment places the pill at the card's vertical middle, whichever optional
        // rows are present.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = mm16)
        ) {
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .clip(RoundedCornerShape(24.dp))
                    .background(Color(blueLight60))
                    .padding(horizontal = mm6, vertical = mm6)

            ) {
                // The distance text is shown as given by the item, with no formatting or emptiness
                // check here.
                TextContent(
                    textState = TextState.SiriusTextFieldsSmall,
                    textColor = black140,
                    textAlign = AlignState.Center,
                    text = item.distance,
                )
            }

        }

    }

    // The effect restarts each time enabledClick changes. On first composition the flag is true,
    // so it skips the delay and sets true again with no change. After a tap it waits DEBOUNCE and
    // re-enables clicks. If the card leaves the composition during the delay, the coroutine is
    // cancelled along with the remembered state.
    LaunchedEffect(enabledClick) {
        if (!enabledClick) {
            delay(DEBOUNCE)
        }
        enabledClick = true
    }
}
