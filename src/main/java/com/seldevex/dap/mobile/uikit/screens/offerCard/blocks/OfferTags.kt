/*
 * Lays out an offer's badges as Chips that wrap onto new rows when the width runs out, spaced
 * evenly across and between rows. Nothing is emitted when the item has no badges.
 */
package com.seldevex.dap.mobile.uikit.screens.offerCard.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.seldevex.dap.mobile.uikit.block.Chips
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value12
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value8

/**
 * FlowRow is marked experimental in the Compose layout library, so this opt-in is required to call
 * it.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun OfferTags(
    item: OfferCardItem,
) {
    // The guard keeps the top padding from showing as empty space when there are no badges.
    if (item.badges.isNotEmpty()) {
        FlowRow(
            modifier = Modifier
                .padding(top = Value12.value.dp),
            horizontalArrangement = Arrangement.spacedBy(Value8.value.dp),
            verticalArrangement = Arrangement.spacedBy(Value8.value.dp)
        ) {
            item.badges.forEach { chip ->
                Chips(modifier = Modifier, item = chip)
            }
        }
    }
}
