/*
 * Draws one selectable withdrawal row in Jetpack Compose, plus a matching skeleton row built from
 * ShimmerItemView placeholders. In the real row, a weighted left column shows the date, title and
 * text, and a rounded pill on the right shows the amount. Tapping the row flips a checked flag
 * remembered inside the composable, reports the item and the new flag through onValueChange, and
 * recolours the pill from that flag. The skeleton keeps the same two-column shape but takes no
 * data and handles no clicks. Both rows end with a thin full-width divider.
 */
package com.seldevex.dap.mobile.uikit.block

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.block.data.WithdrawalItem
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerItemView
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.itemPosition
import com.seldevex.dap.mobile.uikit.utils.getSum
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.date.formatDate
import com.seldevex.dap.mobile.uikit.utils.date.state.DateState

/**
 * The position argument is only handed to the itemPosition modifier. The item is only read, so its
 * fields are shown as they were when the row was composed.
 */
@Composable
fun WithdrawalRowBlock(
    item: WithdrawalItem,
    position: Int,
    onValueChange: (WithdrawalItem, Boolean) -> Unit
) {
    val paddingLarge = ComposeConstants.Value16.value.dp
    val paddingMedium = ComposeConstants.Value8.value.dp
    // Although named small, this is 12dp, more than paddingMedium's 8dp. It is used only as the
    // corner radius of the amount pill.
    val paddingSmall = ComposeConstants.Value12.value.dp

    // Resource colours are resolved to ARGB ints through the current Context on every
    // recomposition, then wrapped with Color(Int) where they are drawn.
    val colorWhite = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
    val colorBlack100 = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
    val colorTextPrimary = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    val colorGrayCool = ContextCompat.getColor(LocalContext.current, R.color.color_black_20)

    // remember has no key, so item.checked seeds the state only on first composition. After that,
    // a new item or checked value for this same slot does not reset it, and only taps change what
    // is shown.
    val checked = remember {
        mutableStateOf(item.checked)
    }

    // Modifier order matters here. background comes before padding, so white fills the full width
    // including the 16dp start inset. clickable comes after padding, so that inset strip is not
    // part of the tap and ripple area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(colorWhite))
            .padding(start = paddingLarge)
            .clickable {
                // The flag is flipped before the callback runs, so the callback always gets the
                // post-tap value. For example, a row showing false calls onValueChange(item,
                // true).
                checked.value = !checked.value
                onValueChange(item, checked.value)
            }
            .testTag("TransactionItem")
            .itemPosition(position),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // There is no start padding here, because the outer Column already supplies the 16dp start
        // inset.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = paddingLarge,
                    end = paddingLarge,
                    bottom = paddingLarge
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1F) gives this column whatever width the pill leaves after it measures. Long
            // titles and texts therefore wrap within their line limits instead of pushing the pill
            // off the row.
            Column(
                modifier = Modifier
                    .align(alignment = Alignment.CenterVertically)
                    .weight(weight = 1F),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The date line comes from formatDate in DateState.Day mode applied to item.date.
                TextContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = paddingLarge)
                        .testTag("TransactionDate"),
                    textState = TextState.SiriusTextFieldsSmall,
                    text = formatDate(
                            state = DateState.Day,
                            context = LocalContext.current,
                            startDate = item.date
                        )
                    ,
                    color = colorBlack100
                )
                // The title is capped at two lines.
                TextContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = paddingLarge)
                        .testTag("TransactionBrandName"),
                    textState = TextState.H5,
                    text = item.title,
                    color = colorTextPrimary,
                    maxLines = 2
                )

                // The body text is capped at three lines.
                TextContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = paddingLarge)
                        .testTag("TransactionPosition"),

                    textState = TextState.SiriusTextFieldsMedium,
                    text = item.text,
                    color = colorTextPrimary,
                    maxLines = 3
                )
            }
            // The pill background switches between color_purple_100 and color_black_10. It is read
            // from checked.value, so each toggle triggers a recomposition that recolours it.
            val stateColor = if (checked.value) {
                ContextCompat.getColor(LocalContext.current, R.color.color_purple_100)
            } else {
                ContextCompat.getColor(LocalContext.current, R.color.color_black_10)
            }

            // The text colour flips together with the background, white on the checked colour and
            // color_black_140 otherwise.
            val stateColorText = if (checked.value) {
                ContextCompat.getColor(LocalContext.current, R.color.color_white_100)
            } else {
                ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
            }


            // The Box has no size of its own, so it wraps the amount text plus 16dp of horizontal
            // and 8dp of vertical padding, with rounded 12dp corners.
            Box(
                modifier = Modifier
                    .background(
                        Color(stateColor),
                        shape = RoundedCornerShape(size = paddingSmall)
                    )
                    .align(alignment = Alignment.CenterVertically),
                contentAlignment = Alignment.TopStart,
            ) {
                TextContent(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(
                            horizontal = paddingLarge,
                            vertical = paddingMedium
                        )
                        .align(alignment = Alignment.Center)
                        .testTag("TransactionSum"),
                    textState = TextState.SiriusButtonsSmall,
                    text = LocalContext.current.getString(
                        R.string.sum_format,
                        item.amount.getSum()
                    ),
                    color = stateColorText
                )
            }
        }
        // This divider is 0.5dp tall. Because it sits inside the padded Column, it starts 16dp
        // from the left edge and runs to the right edge.
        Spacer(
            modifier = Modifier
                .height(ComposeConstants.Value0Point5.value.dp)
                .background(Color(colorGrayCool))
                .fillMaxWidth()
        )
    }
}

/**
 * The skeleton row has no parameters, click handler or test tags. Compared with the real row, its
 * top padding is 8dp instead of 16dp, and its divider is 1dp in color_gray_cool rather than 0.5dp
 * in color_black_20.
 */
@Composable
fun WithdrawalShimmerRowBlock() {
    val colorWhite = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
    val colorGrayCool = ContextCompat.getColor(LocalContext.current, R.color.color_gray_cool)

    val paddingXXLarge = ComposeConstants.Value20.value.dp
    val paddingLarge = ComposeConstants.Value16.value.dp
    val paddingSmall = ComposeConstants.Value4.value.dp
    val paddingMedium = ComposeConstants.Value8.value.dp
    // This 64dp value is used as end padding, keeping the left placeholders clear of the pill
    // placeholder.
    val paddingXLarge = ComposeConstants.Value64.value.dp
    // This 80dp value is the width of the short bars and of the pill placeholder.
    val paddingXXLargeLarge = ComposeConstants.Value80.value.dp

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(colorWhite))
            .padding(start = paddingLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = paddingMedium,
                    end = paddingLarge,
                    bottom = paddingLarge
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Padding is applied before weight. The column takes the width left over after the
            // 80dp pill, and the bars inside get that width minus 64dp.
            Column(
                modifier = Modifier
                    .align(alignment = Alignment.CenterVertically)
                    .padding(end = paddingXLarge)
                    .fillMaxWidth()
                    .weight(weight = 1F),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ShimmerItemView(
                    modifier = Modifier
                        .width(paddingXXLargeLarge)
                        .height(paddingLarge)
                )
                // The 4dp top padding sits inside the 20dp height, leaving 16dp for whatever
                // ShimmerItemView draws within its modifier.
                ShimmerItemView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(paddingXXLarge)
                        .padding(top = paddingSmall)
                )
                // In the same way, 16dp of height minus 4dp of top padding leaves 12dp for this
                // bar.
                ShimmerItemView(
                    modifier = Modifier
                        .width(paddingXXLargeLarge)
                        .height(paddingLarge)
                        .padding(top = paddingSmall)
                )
            }
            // This 80 by 20dp block stands in for the amount pill, centred vertically like the
            // real one.
            ShimmerItemView(
                modifier = Modifier
                    .width(paddingXXLargeLarge)
                    .height(paddingXXLarge)
                    .align(alignment = Alignment.CenterVertically)
            )
        }
        // The skeleton's divider is 1dp thick, with the same 16dp start inset as the real row.
        Spacer(
            modifier = Modifier
                .height(ComposeConstants.Value1.value.dp)
                .background(Color(colorGrayCool))
                .fillMaxWidth()
        )
    }
}
