/*
 * Renders the top of a vacancy card: the brand name above the category name, stacked in a
 * top-start Column, both in the large text style with one resolved color. Spacing comes from
 * ComposeConstants converted to dp, and the color is read from app resources through LocalContext,
 * so the block must run inside a composition.
 */
package com.seldevex.dap.mobile.uikit.screens.vacancyCard.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun VacancyHeader(item: VacancyCardItem) {
    val padding8 = ComposeConstants.Value8.value.dp
    val padding12 = ComposeConstants.Value12.value.dp
    val padding16 = ComposeConstants.Value16.value.dp
    // ContextCompat.getColor returns a packed ARGB Int for the current Context and is resolved
    // again on every recomposition.
    val color140 = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The brand line has top and bottom padding, so the gap before the category line is its
        // bottom padding alone.
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = padding16,
                    top = padding8,
                    bottom = padding12
                ),
            textState = TextState.Large,
            alignState = AlignState.Start,
            text = item.brandName,
            textColor = color140
        )
        // Only the start padding is set, matching the brand line's inset. No alignState is passed,
        // so TextContent's own default applies here.
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = padding16),
            textState = TextState.Large,
            text = item.categoryName,
            textColor = color140
        )
    }
}
