/*
 * Renders address suggestions as a lazily scrolled list, one tappable row per item, showing its
 * address text and then a thin full-width divider. Tapping anywhere in a row passes that item to
 * actionSearch. Sizes come from ComposeConstants converted to dp, and colours are resolved from
 * resources through the current Android context.
 */
package com.seldevex.dap.mobile.uikit.screens.addressSuggest.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.addressSuggest.data.AddressSuggestItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun StateAddresses(
    items: List<AddressSuggestItem>,
    actionSearch: (AddressSuggestItem) -> Unit
) {

    // Minimum height applied to both the outer column and the inner row, so a one-line address
    // still fills it while a wrapped address grows taller.
    val height = ComposeConstants.Value56.value.dp
    val padding = ComposeConstants.Value16.value.dp
    val dividerHeight = ComposeConstants.Value1.value.dp
    val paddingSmall = ComposeConstants.Value8.value.dp

    // Colours are read as ARGB ints from resources and only wrapped in a Compose Color where they
    // are drawn.
    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    val dividerColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_20)

    // One remembered interaction source is shared by every row; since indication is null, taps
    // show no ripple or press highlight.
    val source = remember { MutableInteractionSource() }

    LazyColumn() {
        // The index is ignored, and with no key given the rows are keyed by their position in
        // items.
        itemsIndexed(items) { _, item ->
            Column(
                Modifier
                    .heightIn(min = height)
                    .padding(start = padding)
                    .clickable(
                        interactionSource = source,
                        indication = null,
                        onClick = {
                            actionSearch(item)
                        }
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Row(
                    Modifier
                        .heightIn(min = height)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // weight(1f) gives the text the width left in the row so long addresses wrap
                    // rather than overflow, and end padding mirrors the column's start padding.
                    TextContent(
                        content = item.address,
                        modifier = Modifier
                            .padding(vertical = paddingSmall)
                            .padding(end = padding)
                            .weight(1f),
                        color = textColor
                    )
                }

                // The divider sits inside the padded column, so it starts at the same inset as the
                // text and runs to the right edge.
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(dividerHeight)
                        .background(Color(dividerColor))
                )
            }
        }
    }
}
