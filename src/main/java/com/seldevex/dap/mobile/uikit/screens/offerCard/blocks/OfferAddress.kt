/*
 * Draws the address block of an offer card as a Compose column: a title, then a row with the
 * address and the distance from OfferDistanceSheet, then a full-width map picture. Tapping the
 * picture calls navigationMap with the item's latitude, longitude and address, but only when both
 * coordinates are non-zero. Colours come from Android colour resources through the current
 * context. Spacing comes from ComposeConstants.
 */
package com.seldevex.dap.mobile.uikit.screens.offerCard.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * navigationMap takes latitude, longitude and address in that order. A coordinate equal to exactly
 * 0.0 counts as unknown, and then the callback is skipped.
 */
@Composable
fun OfferAddressSheet(
    item: OfferCardItem,
    navigationMap: (Double, Double, String) -> Unit,
) {
    // One value sets both the top padding of the address row and the corner radius of the map
    // clip.
    val cornerValue = ComposeConstants.Value4

    // ContextCompat.getColor resolves the resource against the current context and returns a
    // packed ARGB Int, which is passed to TextContent as textColor.
    val textSecondaryColor = ContextCompat.getColor(
        LocalContext.current, R.color.color_black_100
    )
    val getTextAddressColor = ContextCompat.getColor(
        LocalContext.current, R.color.color_black_120
    )

    // It is remembered so the same source survives recomposition. Together with indication = null,
    // it makes the map tap show no ripple.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextContent(
            state = TextState.SiriusButtonsSmall,
            text = item.addressTitle,
            textColor = textSecondaryColor,
            modifier = Modifier.padding(
                top = ComposeConstants.Value16.value.dp
            )
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = cornerValue.value.dp,
                    bottom = ComposeConstants.Value8.value.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment  = Alignment.CenterVertically
        ) {
            // weight(1f) gives the address all width left after the distance block, which keeps
            // the distance at the row's end; the end padding keeps them apart.
            TextContent(
                state = TextState.SiriusTextFieldsMedium,
                text = item.address,
                textColor = getTextAddressColor,
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        end = ComposeConstants.Value16.value.dp
                    )
            )

            // It gets a plain Modifier and no weight, so it is measured before the weighted
            // address takes the rest of the row.
            OfferDistanceSheet(item = item, modifier = Modifier)
        }

        // clip rounds the map's corners before clickable is applied.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(cornerValue.value.dp))
                .clickable(interactionSource = interactionSource, indication = null) {
                    // Only open the map when coordinates are known
                    if(item.latitude != 0.0 && item.longitude != 0.0) {
                        navigationMap.invoke(item.latitude, item.longitude, item.address)
                    }
                },
            contentAlignment = Alignment.TopStart
        ) {
            // FillWidth scales the drawable to the full width and keeps its aspect ratio, so its
            // height follows the available width.
            Image(
                painter = painterResource(id = R.drawable.bxs_map),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
        }

    }

}
