/*
 * Builds the price section of an offer card from one OfferCardItem. Up to three parts appear in
 * order: a day-price line, a part-price line, and a tinted panel with a status line and up to two
 * buttons. Each part is shown only when its key string is non-empty. If all three are empty, only
 * the 12dp top padding remains. The item's data never changes here. Taps are passed out through
 * the two navigation callbacks, which receive linkPrice and, for the price route, the item's
 * partItems.
 */
package com.seldevex.dap.mobile.uikit.screens.offerCard.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OffersCardPriceItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.IconState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun OfferJobPriceBlock(
    item: OfferCardItem,
    navigationPrice: (link: String, rowsList: List<OffersCardPriceItem>) -> Unit,
    navigationCalculator: (link: String) -> Unit
) {
    val padding12 = ComposeConstants.Value12.value.dp
    val padding8 = ComposeConstants.Value8.value.dp
    val padding2 = ComposeConstants.Value2.value.dp
    // There are two text shades: color100 for the label part of each price line and color140 for
    // its value. color10 is the panel background.
    val color100 = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
    val color140 = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    val color10 = ContextCompat.getColor(LocalContext.current, R.color.color_blue_10)

    Column(modifier = Modifier.padding(top = padding12)) {
        // This is a two-tone line: the label in color100, then a space and the value in color140.
        // For example, dayPrice "1200" and dayPriceValue "abc" give the text "1200 abc" of length
        // 8. The first style covers 0 to 4, and the second covers 4 to 8, which includes the
        // space.
        if (item.dayPrice.isNotEmpty()) {
            val text = "${item.dayPrice} ${item.dayPriceValue}"
            val annotationText = buildAnnotatedString {
                // The styles are added before any text is appended. This still works because the
                // ranges apply to the finished string, and both ranges end within text.length once
                // both appends are done.
                addStyle(
                    style = SpanStyle(color = Color(color100)),
                    start = 0,
                    end = item.dayPrice.length
                )
                append("${item.dayPrice} ")
                addStyle(
                    style = SpanStyle(color = Color(color140)),
                    start = item.dayPrice.length,
                    end = text.length
                )
                append(item.dayPriceValue)
            }
            // The styled text is passed as annotatedContent, with an empty plain content string.
            TextContent(
                content = "",
                annotatedContent = annotationText,
                modifier = Modifier.padding(bottom = padding8),
                textColor = color100,
                style = TextState.SiriusTextFieldsMedium
            )
        }

        // This builds the same two-tone split as the day line, using partPrice and partPriceValue.
        // It has no bottom padding of its own.
        if (item.partPrice.isNotEmpty()) {
            val text = "${item.partPrice} ${item.partPriceValue}"
            val annotationText = buildAnnotatedString {
                addStyle(
                    style = SpanStyle(color = Color(color100)),
                    start = 0,
                    end = item.partPrice.length
                )
                append("${item.partPrice} ")
                addStyle(
                    style = SpanStyle(color = Color(color140)),
                    start = item.partPrice.length,
                    end = text.length
                )
                append(item.partPriceValue)
            }
            TextContent(
                content = "",
                annotatedContent = annotationText,
                modifier = Modifier,
                textColor = color100,
                style = TextState.SiriusTextFieldsMedium
            )
        }

        if (item.partPriceText.isNotEmpty()) {
            // The interaction source is remembered so it stays the same across recompositions of
            // this panel.
            val interactionSource = remember { MutableInteractionSource() }
            // Clickable comes after the inner padding, so only the area inside the padding reacts
            // to taps. There is no bottom padding inside the panel. Because indication is null, a
            // tap on the panel shows no ripple, but it still calls navigationPrice, just like the
            // coefficient button.
            Column(
                modifier = Modifier
                    .padding(top = padding8)
                    .fillMaxWidth()
                    .background(color = Color(color10), shape = RoundedCornerShape(padding12))
                    .padding(horizontal = padding8)
                    .padding(top = padding8)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            navigationPrice(item.linkPrice, item.partItems)
                        }
                    )
            ) {
                TextContent(
                    content = item.partPriceText,
                    modifier = Modifier.padding(top = padding2),
                    textColor = color140,
                    style = TextState.SiriusTextFieldsSmall,
                    leadingIcon = IconState.Pending
                )

                Row(
                    horizontalArrangement = Arrangement.spacedBy(padding8)
                ) {
                    // When both buttons are present, the equal weights split the row's width
                    // evenly between them. Either button can be missing on its own if its label is
                    // empty.
                    if (item.partPriceButtonCoefficient.isNotEmpty()) {
                        ActiveButton(
                            text = item.partPriceButtonCoefficient,
                            style = ButtonState.SmallWhite,
                            modifier = Modifier.weight(BUTTON_WEIGHT),
                            onClick = {
                                navigationPrice(item.linkPrice, item.partItems)
                            }
                        )
                    }

                    if (item.partPriceButtonCalculator.isNotEmpty()) {
                        // The calculator route receives only linkPrice, not the partItems list.
                        ActiveButton(
                            text = item.partPriceButtonCalculator,
                            style = ButtonState.SmallWhite,
                            modifier = Modifier.weight(BUTTON_WEIGHT),
                            onClick = {
                                navigationCalculator(item.linkPrice)
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Both buttons share this weight, so they always get equal widths.
 */
private const val BUTTON_WEIGHT = 1f
