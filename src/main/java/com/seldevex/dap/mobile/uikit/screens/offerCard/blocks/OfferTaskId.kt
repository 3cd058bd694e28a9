/*
 * Shows an offer's identifier with its label and a copy icon, in two layouts: an inline row, and a
 * sheet variant with the label stacked above. Both read offerIdTitle, offerIdText and offerId from
 * the same OfferCardItem. Both render nothing when offerIdText is empty. On a tap they call the
 * supplied callback with offerId rather than with the displayed text. Colours come from colour
 * resources through the current context, and taps use a remembered interaction source with no
 * visual indication.
 */
package com.seldevex.dap.mobile.uikit.screens.offerCard.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value16
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value24
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value4
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value8

/**
 * Inline variant: the whole row, label included, is the tap target.
 */
@Composable
fun OfferTaskId(
    item: OfferCardItem,
    navigationCopyTaskId: (offerId: Int) -> Unit
) {
    val textIdTitleColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
    val textIdTextColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    // remember keeps one interaction source across recompositions; with indication = null below,
    // presses draw no ripple.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    // An empty id also hides the label and the icon, so an offer without one has no tap target.
    if(item.offerIdText.isNotEmpty()){
        Row(
            modifier = Modifier
                .padding(top = Value16.value.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { navigationCopyTaskId(item.offerId) }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextContent(
                modifier = Modifier
                    .padding(end = Value4.value.dp)
                    .wrapContentWidth(),
                state = TextState.SiriusTextFieldsLarge,
                text = item.offerIdTitle,
                textColor = textIdTitleColor
            )

            // weight(1f) gives the id the width left after the wrapped label and the fixed-size
            // icon, so a long id cannot push the icon out of the row.
            TextContent(
                modifier = Modifier
                    .padding(end = Value8.value.dp)
                    .weight(1f),
                state = TextState.SiriusTextFieldsLarge,
                text = item.offerIdText,
                textColor = textIdTextColor
            )

            // The icon has no click handler of its own; taps on it reach the row's clickable.
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.bxs_copy_small),
                contentDescription = "",
                modifier = Modifier.size(Value24.value.dp)
            )
        }
    }
}

/**
 * Sheet variant: the label sits on its own line above, and only the id row responds to taps.
 */
@Composable
fun OfferTaskIdSheet(
    item: OfferCardItem,
    navigationCopyTaskId: (offerId: Int) -> Unit
) {
    val textIdTitleColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
    val textIdTextColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_120)
    val interactionSource = remember {
        MutableInteractionSource()
    }
    if(item.offerIdText.isNotEmpty()){
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(top = Value16.value.dp)
        ) {
            TextContent(
                modifier = Modifier.fillMaxWidth(),
                state = TextState.SiriusButtonsSmall,
                text = item.offerIdTitle,
                textColor = textIdTitleColor
            )
            // The clickable is on this inner row, so tapping the label above does nothing.
            Row(
                modifier = Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { navigationCopyTaskId(item.offerId) }),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The weighted id again leaves room for the icon at the row's end.
                TextContent(
                    modifier = Modifier
                        .padding(end = Value8.value.dp)
                        .weight(1f),
                    state = TextState.SiriusTextFieldsMedium,
                    text = item.offerIdText,
                    textColor = textIdTextColor
                )

                // With no size modifier, the icon takes the vector's own intrinsic size, unlike
                // the fixed size in the inline variant.
                Image(
                    imageVector = ImageVector.vectorResource(id = R.drawable.bxs_copy_small),
                    contentDescription = ""
                )
            }
        }
    }
}
