/*
 * Draws one payment entry as a white, tappable row with an optional indented divider line below
 * it. PaymentsBlock handles the background, the click and the divider, and hands the content
 * layout to PaymentsPendingBlock. That layout puts a weighted text column on the left and the sum
 * on the right. Colors come from color resource ids, some fixed and some taken from
 * item.additionalStatus. They are resolved through the Context on every composition. Optional text
 * fields are skipped when their string is empty.
 */
package com.seldevex.dap.mobile.uikit.screens.payments.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * The white background comes before the caller's modifier, so any padding the caller adds stays
 * white. The clickable comes after it, so the tap area sits inside that padding. A tap anywhere in
 * the area passes the same item back through onClick, with no ripple because indication is null.
 */
@Composable
fun PaymentsBlock(
    item: PaymentsItem,
    modifier: Modifier = Modifier,
    onClick: (PaymentsItem) -> Unit,
    withDivider: Boolean = true,
) {
    // ContextCompat.getColor returns an ARGB Int, so each result is wrapped in Color where it is
    // used.
    val context = LocalContext.current
    val colorLine = ContextCompat.getColor(
        context, R.color.color_gray_cool
    )

    // Kept with remember so the clickable gets the same interaction source on every recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = Modifier
            .background(color = Color(ContextCompat.getColor(context, R.color.color_white_solid)))
            .then(modifier)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                role = null,
            ) { onClick(item) },
    ) {
        PaymentsPendingBlock(item)

        // withDivider defaults to true, so a caller has to pass false to leave the line off.
        if (withDivider) {
            // The start padding comes after the height and before the background, so the spacer
            // still fills the width but its colored part begins after the start inset.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(ComposeConstants.Value1.value.dp)
                    .padding(start = ComposeConstants.Value16.value.dp)
                    .background(color = Color(colorLine))
            )
        }
    }
}

/**
 * Lays out the row content: info, name, brand, time and an optional status pill stacked on the
 * left, with the sum on the right.
 */
@Composable
private fun PaymentsPendingBlock(
    item: PaymentsItem,
) {
    val context = LocalContext.current
    val defPadding = ComposeConstants.Value16.value.dp
    val defHorizontalPadding = ComposeConstants.Value8.value.dp
    val defVerticalViewPadding = ComposeConstants.Value4.value.dp
    val horizontalViewPadding = ComposeConstants.Value8.value.dp
    // verticalPadding is also used below as the status icon's size.
    val verticalPadding = ComposeConstants.Value12.value.dp
    val localStartPadding = ComposeConstants.Value0.value.dp

    val variantTextSecondary = ContextCompat.getColor(
        context, R.color.color_black_140
    )

    // These four lookups use resource ids held in item.additionalStatus; each must name an
    // existing color resource, or getColor throws.
    val addStatusSumColor = ContextCompat.getColor(
        context, item.additionalStatus.sumColor
    )

    val addStatusInfoColor = ContextCompat.getColor(
        context, R.color.color_black_100
    )

    val addStatusColor = ContextCompat.getColor(
        context, item.additionalStatus.statusColor
    )

    val addIconColor =
        ContextCompat.getColor(context, item.additionalStatus.iconColor)

    val addBackgroundColor =
        ContextCompat.getColor(context, item.additionalStatus.backgroundColor)


    // The left column has weight 1f, so it takes whatever width the wrap-content sum leaves. Long
    // text wraps instead of pushing the sum off the row.
    Row(
        modifier = Modifier.padding(horizontal = defPadding, vertical = verticalPadding),
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = defPadding)
        ) {
            // Unlike the fields below, info is always drawn, even when empty.
            TextContent(
                modifier = Modifier
                    .fillMaxWidth(),
                textState = TextState.SiriusTextFieldsSmall,
                text = item.info,
                color = addStatusInfoColor,
            )
            // name and brand are each capped at two lines.
            if (item.name.isNotEmpty()) {
                TextContent(
                    modifier = Modifier
                        .fillMaxWidth(),
                    textState = TextState.SiriusH5,
                    text = item.name,
                    color = variantTextSecondary,
                    maxLines = 2
                )
            }
            if (item.brand.isNotEmpty()) {
                TextContent(
                    modifier = Modifier
                        .fillMaxWidth(),
                    textState = TextState.SiriusTextFieldsMedium,
                    text = item.brand,
                    color = variantTextSecondary,
                    maxLines = 2
                )
            }

            if (item.time.isNotEmpty()) {
                TextContent(
                    modifier = Modifier
                        .fillMaxWidth(),
                    textState = TextState.SiriusTextFieldsSmall,
                    text = item.time,
                    color = variantTextSecondary,
                )
            }
            // The pill and statusInfo appear only when status is non-empty; statusInfo itself is
            // drawn even if it is empty.
            if (item.status.isNotEmpty()) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The top padding comes before the background, so the gap sits outside the
                    // rounded pill. The corner radius reuses defHorizontalPadding.
                    Row(
                        modifier = Modifier
                            .padding(
                                top = ComposeConstants.Value2.value.dp,
                            )
                            .background(
                                color = Color(addBackgroundColor),
                                shape = RoundedCornerShape(defHorizontalPadding),
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Without an icon the status text gets the start padding itself
                        val localPadding =
                            if (item.icon == null) horizontalViewPadding else localStartPadding
                        // The icon is loaded from its resource id with ImageVector.vectorResource.
                        // It is tinted with the status icon color.
                        item.icon?.let { icon ->
                            Icon(
                                imageVector = ImageVector.vectorResource(icon),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(
                                        start = defHorizontalPadding,
                                        end = defVerticalViewPadding,
                                    )
                                    .size(verticalPadding),
                                tint = Color(addIconColor),
                            )
                        }
                        // The start padding is localPadding, so the text starts closer when the
                        // icon is present and its own start padding already spaces the pill's
                        // edge.
                        TextContent(
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(
                                    vertical = defVerticalViewPadding,
                                )
                                .padding(
                                    start = localPadding,
                                    end = horizontalViewPadding,
                                ),
                            textState = TextState.SiriusButtonsXSmall,
                            text = item.status,
                            color = addStatusColor,
                        )
                    }

                    // statusInfo sits to the right of the pill, inset on both sides, in the
                    // secondary text color.
                    TextContent(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(horizontal = defHorizontalPadding),
                        textState = TextState.SiriusTextFieldsSmall,
                        text = item.statusInfo,
                        color = variantTextSecondary,
                    )
                }
            }
        }

        // The sum is centered vertically against the whole left column, however many lines that
        // column has.
        TextContent(
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.CenterVertically),
            textState = TextState.SiriusButtonsSmall,
            text = item.sum,
            color = addStatusSumColor,
        )
    }
}
