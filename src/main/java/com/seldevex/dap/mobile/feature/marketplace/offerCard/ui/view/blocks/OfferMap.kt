/*
 * Shows an offer's address, an optional distance badge beside it and, when the shift state is
 * Default and both coordinates are nonzero, an embedded map below. Tapping the map passes the
 * item's latitude, longitude and address to navigationMap. The map condition appears twice: once
 * to choose the address padding and once to decide whether to draw the map, so the two checks must
 * change together.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.ui.view.blocks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.components.map.view.MapBlock
import com.seldevex.dap.mobile.uikit.screens.offerCard.blocks.OfferDistanceSheet
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferShiftsState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun OfferMap(
    state: OfferShiftsState,
    item: OfferCardItem,
    navigationMap: (latitude : Double, longitude : Double, name : String) -> Unit
) {
    val context = LocalContext.current
    // The colour is looked up from resources through the current context on every recomposition.
    val addressColor = ContextCompat.getColor(context, R.color.color_black_120)

    // Padding is 0dp when the map is shown, because the map Box adds its own 8dp top gap, and 8dp
    // otherwise. For example, Default with coordinates 55.7 and 37.6 gives 0dp, while a latitude
    // of exactly 0.0 counts as no location and gives 8dp.
    val bottomPadding = if (
        state == OfferShiftsState.Default &&
        item.latitude != 0.0 &&
        item.longitude != 0.0
    ) {
        ComposeConstants.Value0.value.dp
    } else {
        ComposeConstants.Value8.value.dp
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = ComposeConstants.Value12.value.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the address whatever width the distance badge leaves, and maxLines
            // keeps it to two lines.
            TextContent(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        end = ComposeConstants.Value16.value.dp,
                        bottom = bottomPadding
                    ),
                textState = TextState.SiriusTextFieldsMedium,
                text = item.address,
                textColor = addressColor,
                maxLines = 2
            )

            // An empty distance string hides the badge, so the address takes the full row.
            if (item.distance.isNotEmpty()) {
                OfferDistanceSheet(
                    item = item,
                    modifier = Modifier
                )
            }
        }

        // This must match the bottomPadding test, or the gap between the address and the map
        // becomes wrong.
        if (
            state == OfferShiftsState.Default &&
            item.latitude != 0.0 &&
            item.longitude != 0.0
        ) {
            Box(
                modifier = Modifier.padding(top = ComposeConstants.Value8.value.dp)
            ) {
                // remember is keyed on the coordinates, so these states follow the current item's
                // coordinates. onClickMap reads item directly.
                val latitude = remember(item.latitude) { mutableDoubleStateOf(item.latitude) }
                val longitude = remember(item.longitude) { mutableDoubleStateOf(item.longitude) }

                // The navigation lambda sends the address as the destination name.
                MapBlock(
                    latitude = latitude,
                    longitude = longitude,
                    navigationMap = {
                        navigationMap(item.latitude, item.longitude, item.address)
                    }
                )
            }
        }
    }
}
