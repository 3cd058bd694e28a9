/*
 * Lays out a vacancy's fields as one row per entry, in list order. Each row shows a gray "title:"
 * label followed on the same line by the value in black. Spacing and colors are computed once and
 * shared by every row. An empty fields list renders an empty column.
 */
package com.seldevex.dap.mobile.uikit.screens.vacancyCard.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun VacancyFields(
    item: VacancyCardItem
) {
    // 16 dp is the inset on both outer edges of a row, and 12 dp is the gap below each row.
    val margin16 = ComposeConstants.Value16.value.dp
    val margin12 = ComposeConstants.Value12.value.dp

    // These are the same two color resources that the description block uses, so both blocks
    // match.
    val colorFieldTitle = ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)
    val colorFieldDescription = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Duplicate entries are not filtered and render as separate rows.
        item.fields.forEach { field ->
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The label gets a colon and surrounding spaces, so "City" is drawn as " City: ".
                // It has start padding only.
                TextContent(
                    modifier = Modifier.padding(
                        start = margin16,
                        bottom = margin12
                    ),
                    textState = TextState.SiriusTextFieldsMedium,
                    title = " ${field.title}: ",
                    textColor = colorFieldTitle
                )

                // Only end padding is set here, so the sole gap between label and value comes from
                // the spaces inside the label text.
                TextContent(
                    modifier = Modifier.padding(end = margin16, bottom = margin12),
                    textState = TextState.SiriusTextFieldsMedium,
                    title = field.description,
                    textColor = colorFieldDescription
                )
            }
        }
    }
}
