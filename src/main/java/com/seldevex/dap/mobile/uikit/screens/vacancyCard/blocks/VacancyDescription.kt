/*
 * Renders a vacancy's description block in Compose. It shows a bold heading taken from the text
 * item. Below the heading it shows either one title and value pair for each entry in the item's
 * description fields or, when that list is empty, a single text holding the item's description
 * string. Margins and colors are resolved once at the top and reused by every TextContent call, so
 * all entries share the same spacing and palette.
 */
package com.seldevex.dap.mobile.uikit.screens.vacancyCard.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardItem
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardTextItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun VacancyDescription(
    item: VacancyCardItem,
    textItem: VacancyCardTextItem
) {
    // Two spacing steps: 8 dp separates a part from what is above it, and 4 dp spaces items
    // tightly inside it.
    val margin8 = ComposeConstants.Value8.value.dp
    val margin4 = ComposeConstants.Value4.value.dp

    // Colors are resolved from Android resources through the current Context as ARGB ints on each
    // recomposition. Titles use the gray color, while the heading and the values use the black
    // one.
    val colorFieldTitle = ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)
    val colorFieldDescription = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading has 8 dp above it but only 4 dp below, so the first entry sits close to it.
        TextContent(
            modifier = Modifier.padding(
                start = margin8,
                top = margin8,
                bottom = margin4
            ),
            textState = TextState.LargeBold,
            title = textItem.description,
            textColor = colorFieldDescription
        )

        // Structured fields take precedence over the plain string, and the two are never shown
        // together.
        if (item.descriptionFields.isNotEmpty()) {
            item.descriptionFields.forEach { field ->
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title is drawn with a space on each side, so "Salary" appears as "
                    // Salary ".
                    TextContent(
                        modifier = Modifier.padding(
                            start = margin8,
                            top = margin8
                        ),
                        textState = TextState.SiriusTextFieldsMedium,
                        title = " ${field.title} ",
                        textColor = colorFieldTitle,
                    )

                    // The value sits 4 dp under its title, closer than the 8 dp gap before the
                    // next title, which visually groups each pair.
                    TextContent(
                        modifier = Modifier.padding(
                            start = margin8,
                            top = margin4,
                            bottom = margin4
                        ),
                        textState = TextState.SiriusTextFieldsMedium,
                        title = field.description,
                        textColor = colorFieldDescription
                    )
                }
            }
        } else {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The fallback text has no title line and uses the same padding as a field value.
                TextContent(
                    modifier = Modifier.padding(
                        start = margin8,
                        top = margin4,
                        bottom = margin4
                    ),
                    textState = TextState.SiriusTextFieldsMedium,
                    title = item.descriptionString,
                    textColor = colorFieldDescription
                )
            }
        }
    }
}
