/*
 * Renders the price block of an offer card as Compose text pieces built on TextContent.
 * OfferCostSheet places value and hint pieces in one top-aligned row, and each piece adds its own
 * end padding so neighbours stay apart. OfferCost shows a single larger price on its own. Colours
 * are looked up from resources through the current composition's Context on every call.
 */
package com.seldevex.dap.mobile.uikit.screens.offerCard.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.IconState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun OfferCostSheet(
    priceByHour: String,
    priceByHourHint: String,
    priceByDay: String,
    priceByDayHint: String
) {
    Row(
        modifier = Modifier.padding(top = ComposeConstants.Value8.value.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        OfferCostValueSheet(cost = priceByHour)
        OfferCostHintSheet(hint = priceByHourHint)
        // The day pair is shown only when its price is non-empty, and a day hint passed with an
        // empty day price is dropped. A card with only an hourly rate therefore shows two pieces
        // instead of four.
        if (priceByDay.isNotEmpty()) {
            OfferCostValueSheet(cost = priceByDay)
            OfferCostHintSheet(hint = priceByDayHint)
        }
    }
}

@Composable
fun OfferCost(cost: String) {
    TextContent(
        state = TextState.H2,
        text = cost,
        textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140),
        modifier = Modifier.padding(top = ComposeConstants.Value8.value.dp)
    )
}

@Composable
fun OfferCostValueSheet(
    modifier: Modifier = Modifier,
    cost: String,
    state: IconState? = IconState.Undefined
) {
    TextContent(
        state = TextState.SiriusH5,
        text = cost,
        textColor = when (state) {
            IconState.IncreasedPrice -> ContextCompat.getColor(
                LocalContext.current,
                R.color.color_barney
            )
            else -> ContextCompat.getColor(
                LocalContext.current,
                R.color.color_black_120
            )
        },
        icon = state,
        modifier = modifier.padding(end = ComposeConstants.Value4.value.dp)
    )
}

@Composable
fun OfferCostHintSheet(modifier: Modifier = Modifier, hint: String) {
    TextContent(
        state = TextState.SiriusTextFieldsLarge,
        text = hint,
        textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_100),
        modifier = modifier.padding(end = ComposeConstants.Value4.value.dp)
    )
}
